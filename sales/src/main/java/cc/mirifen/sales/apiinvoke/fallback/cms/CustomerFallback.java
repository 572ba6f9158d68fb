/*
 * Gives Feign a fallback for the customer client: when a cms call fails, the lookup by open id
 * throws a RuntimeException instead of returning a default BaseJsonVo.
 */
package cc.mirifen.sales.apiinvoke.fallback.cms;

import cc.mirifen.framework.common.vo.BaseJsonVo;
import cc.mirifen.sales.apiinvoke.cms.CustomerInvoke;

import feign.hystrix.FallbackFactory;

import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class CustomerFallback implements FallbackFactory<CustomerInvoke> {
    @Override
    public CustomerInvoke create(Throwable throwable) {
        return new CustomerInvoke() {

            @Override
            public BaseJsonVo<Map<String, Object>> getCustomerByOpenId(String openId) {
                // Callers of getCustomerByOpenId must therefore handle this exception, which
                // carries only its message and not the throwable passed to create.
                throw new RuntimeException("cms 调不通了");
            }
        };
    }


}
