/*
 * Declares /product endpoints to import products, save products and product categories, and list
 * products, ERP products and categories. The list methods take a PageForm together with a filter
 * DTO, and the save methods pair their DTO with a BindingResult.
 */
package cc.mirifen.sales.api;

import cc.mirifen.framework.common.utils.exception.AuthorizeException;
import cc.mirifen.framework.common.utils.page.PageForm;
import cc.mirifen.framework.common.vo.BaseJsonVo;
import cc.mirifen.sales.dto.product.ProductCategoriesDto;
import cc.mirifen.sales.dto.product.ProductsDto;

import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * Each Test path has the same signature as its counterpart and differs only in URL:
 * saveProductTest matches saveProduct, and getProductCategoryListTest matches
 * getProductCategoryList.
 */
@RequestMapping("/product")
public interface ProductApi {

    /**
     * 导入产品
     */
    @RequestMapping("/importProduct")
    BaseJsonVo importProduct();


    /**
     * 添加产品
     */
    @RequestMapping("/saveProduct")
    BaseJsonVo saveProduct(ProductsDto productsDto, BindingResult br) throws AuthorizeException;


    /**
     * 添加产品
     */
    @RequestMapping("/saveProductTest")
    BaseJsonVo saveProductTest(ProductsDto productsDto, BindingResult br) throws AuthorizeException;


    /**
     * 获取产品列表
     */
    @RequestMapping("/getProductList")
    BaseJsonVo getProductList(PageForm pageForm, ProductsDto productsDto) throws AuthorizeException;


    /**
     * 获取ERP产品列表
     */
    @RequestMapping("/getErpProductList")
    BaseJsonVo getErpProductList() throws AuthorizeException;



    /**
     * 获取产品大类列表
     */
    @RequestMapping("/getProductCategoryList")
    BaseJsonVo getProductCategoryList(PageForm pageForm, ProductCategoriesDto productCategoriesDto) throws AuthorizeException;


    /**
     * 获取产品大类列表
     */
    @RequestMapping("/getProductCategoryListTest")
    BaseJsonVo getProductCategoryListTest(PageForm pageForm, ProductCategoriesDto productCategoriesDto) throws AuthorizeException;


    /**
     * The BindingResult must directly follow ProductCategoriesDto for Spring to route that
     * object's binding errors into it.
     */
    @RequestMapping("/saveProductCategory")
    BaseJsonVo saveProductCategory(ProductCategoriesDto productCategoriesDto, BindingResult br) throws AuthorizeException;

}
