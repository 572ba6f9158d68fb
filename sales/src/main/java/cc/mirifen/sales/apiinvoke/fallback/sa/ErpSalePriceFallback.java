/*
 * Builds the fallback for ErpSalePriceInvoke. Its one method throws, so a failed sale price query
 * reaches the caller as an exception and never as an empty JqGridData page.
 */
package cc.mirifen.sales.apiinvoke.fallback.sa;

import cc.mirifen.framework.common.utils.jqgridData.JqGridData;
import cc.mirifen.sa.entity.price.vo.SalePriceVO;
import cc.mirifen.sales.apiinvoke.sa.ErpSalePriceInvoke;

import feign.hystrix.FallbackFactory;

import org.springframework.stereotype.Component;

@Component
public class ErpSalePriceFallback implements FallbackFactory<ErpSalePriceInvoke> {
    @Override
    public ErpSalePriceInvoke create(Throwable throwable) {
        return new ErpSalePriceInvoke() {
            @Override
            public JqGridData<SalePriceVO> getSalePriceList(String departmentFilter, String priceId) {
                throw new RuntimeException("调用sa 服务失败");
            }
        };
    }
}
