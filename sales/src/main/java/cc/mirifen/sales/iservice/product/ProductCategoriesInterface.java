package cc.mirifen.sales.iservice.product;

import cc.mirifen.framework.core.baseclass.BaseInterface;
import cc.mirifen.sales.entity.product.ProductCategoriesEntity;

/**
 * 产品模块
 */
public interface ProductCategoriesInterface extends BaseInterface<ProductCategoriesEntity, Integer> {
}
