/*
 * Product and category endpoints that first call the inherited getUser() wherever
 * AuthorizeException is declared. They then turn form-binding failures into one error response and
 * otherwise delegate to the product service or the ERP import invoker. The *Test variants do the
 * same work without the getUser() call. saveProduct and getProductCategoryList route through those
 * variants, so their behaviour matches apart from that call. bindingError returns null to mean "no
 * errors", and both of its callers check for null before delegating.
 */
package cc.mirifen.sales.api.product;

import cc.mirifen.framework.common.utils.exception.AuthorizeException;
import cc.mirifen.framework.common.utils.page.PageForm;
import cc.mirifen.framework.common.vo.BaseJsonVo;
import cc.mirifen.sales.api.BaseController;
import cc.mirifen.sales.api.ProductApi;
import cc.mirifen.sales.apiinvoke.bd.ErpProductInvoke;
import cc.mirifen.sales.dto.product.ProductCategoriesDto;
import cc.mirifen.sales.dto.product.ProductsDto;
import cc.mirifen.sales.iservice.product.ProductsInterface;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.validation.ObjectError;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class ProductController extends BaseController implements ProductApi {

    @Autowired
    private ProductsInterface productsInterface;

    @Autowired
    private ErpProductInvoke erpProductInvoke;

    @Override
    public BaseJsonVo importProduct() {
        return erpProductInvoke.loadList();
    }

    @Override
    public BaseJsonVo saveProduct(ProductsDto productsDto, BindingResult br) throws AuthorizeException {
        // The returned value is unused; only the call's side effects and any AuthorizeException
        // matter here.
        getUser();
        return saveProductTest(productsDto, br);
    }

    @Override
    public BaseJsonVo saveProductTest(ProductsDto productsDto, BindingResult br) {
        BaseJsonVo error = bindingError(br);
        return error != null ? error : productsInterface.save(productsDto);
    }

    @Override
    public BaseJsonVo getProductList(PageForm pageForm, ProductsDto productsDto) throws AuthorizeException {
        getUser();
        return productsInterface.getProductList(pageForm, productsDto);
    }

    @Override
    public BaseJsonVo getErpProductList() throws AuthorizeException {
        getUser();
        return productsInterface.getErpProductList();
    }

    @Override
    public BaseJsonVo getProductCategoryList(PageForm pageForm, ProductCategoriesDto productCategoriesDto) throws AuthorizeException {
        getUser();
        return getProductCategoryListTest(pageForm, productCategoriesDto);
    }

    @Override
    public BaseJsonVo getProductCategoryListTest(PageForm pageForm, ProductCategoriesDto productCategoriesDto) {
        return productsInterface.getProductCategoryList(pageForm, productCategoriesDto);
    }

    @Override
    public BaseJsonVo saveProductCategory(ProductCategoriesDto productCategoriesDto, BindingResult br) throws AuthorizeException {
        getUser();
        BaseJsonVo error = bindingError(br);
        return error != null ? error : productsInterface.saveProductCategory(productCategoriesDto);
    }

    /**
     * Joins the default messages of all binding errors with commas and returns them as one error
     * response, or returns null when there are none. For example, errors "a" and "b" build "a,b,"
     * and the trailing comma is cut to give "a,b".
     */
    private BaseJsonVo bindingError(BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            StringBuffer sb = new StringBuffer();
            for (ObjectError error : bindingResult.getAllErrors()) {
                sb.append(error.getDefaultMessage() + ",");
            }
            String result = sb.toString();
            if (result.endsWith(",")) {
                result = result.substring(0, result.length() - 1);
            }
            return BaseJsonVo.error(result);
        }
        return null;
    }
}
