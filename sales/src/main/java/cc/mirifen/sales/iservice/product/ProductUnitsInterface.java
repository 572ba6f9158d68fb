package cc.mirifen.sales.iservice.product;

import cc.mirifen.framework.core.baseclass.BaseInterface;
import cc.mirifen.sales.entity.product.ProductUnitsEntity;

/**
 * 产品模块
 */
public interface ProductUnitsInterface extends BaseInterface<ProductUnitsEntity, Integer> {

}
