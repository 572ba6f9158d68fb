/*
 * Declares a Feign client that gets a sale price list from the mirifen-sa service, found by
 * service name. Failures are answered by the ErpSalePriceFallback factory, and retry, timeout and
 * logging settings come from FeignConfig.
 */
package cc.mirifen.sales.apiinvoke.sa;

import cc.mirifen.framework.common.utils.jqgridData.JqGridData;
import cc.mirifen.sa.entity.price.vo.SalePriceVO;
import cc.mirifen.sales.apiinvoke.fallback.sa.ErpSalePriceFallback;
import cc.mirifen.sales.config.FeignConfig;

import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(value = "mirifen-sa", fallbackFactory = ErpSalePriceFallback.class, configuration = FeignConfig.class)
public interface ErpSalePriceInvoke {

    @RequestMapping(value = "/price/getSalePriceList")
    JqGridData<SalePriceVO> getSalePriceList(@RequestParam("departmentFilter") String departmentFilter,
                                             @RequestParam("eqPriceId") String eqPriceId) ;
}
