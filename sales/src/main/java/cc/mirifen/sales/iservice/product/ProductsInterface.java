/*
 * Declares product and product category operations: saving from DTOs, paged and filtered listing
 * through PageForm, and an unpaged ERP product list, with every result wrapped in BaseJsonVo.
 */
package cc.mirifen.sales.iservice.product;

import cc.mirifen.framework.common.utils.page.PageForm;
import cc.mirifen.framework.common.vo.BaseJsonVo;
import cc.mirifen.framework.core.baseclass.BaseInterface;
import cc.mirifen.sales.dto.product.ProductCategoriesDto;
import cc.mirifen.sales.dto.product.ProductsDto;
import cc.mirifen.sales.entity.product.ProductsEntity;

/**
 * 产品模块
 */
public interface ProductsInterface extends BaseInterface<ProductsEntity, Integer> {

    BaseJsonVo save(ProductsDto productsDto);
    BaseJsonVo getProductList(PageForm pageForm, ProductsDto productsDto);

    /**
     * Takes no paging or filter argument, unlike getProductList.
     */
    BaseJsonVo getErpProductList ();

    BaseJsonVo saveProductCategory(ProductCategoriesDto productCategoriesDto);

    BaseJsonVo getProductCategoryList(PageForm pageForm, ProductCategoriesDto productCategoriesDto);

}
