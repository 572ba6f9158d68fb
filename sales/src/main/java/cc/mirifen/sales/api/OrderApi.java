/*
 * Declares one endpoint, /order/getErpProductList, which takes no input and declares no checked
 * exception.
 */
package cc.mirifen.sales.api;

import cc.mirifen.framework.common.vo.BaseJsonVo;

import org.springframework.web.bind.annotation.RequestMapping;

@RequestMapping("/order")
public interface OrderApi {

    @RequestMapping("/getErpProductList")
    BaseJsonVo getErpProductList();

}
