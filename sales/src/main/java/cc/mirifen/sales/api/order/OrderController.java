/*
 * Exposes the order API's ERP product listing by handing the call straight to the product service
 * and returning its result unchanged. Unlike ProductController's method of the same name, no
 * getUser() call runs before it.
 */
package cc.mirifen.sales.api.order;

import cc.mirifen.framework.common.vo.BaseJsonVo;
import cc.mirifen.sales.api.BaseController;
import cc.mirifen.sales.api.OrderApi;
import cc.mirifen.sales.iservice.product.ProductsInterface;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class OrderController extends BaseController implements OrderApi {

    @Autowired
    private ProductsInterface productsInterface;

    @Override
    public BaseJsonVo getErpProductList() {
        return productsInterface.getErpProductList();
    }
}
