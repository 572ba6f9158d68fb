/*
 * Builds the fallback for BIChatInvoke. Whenever a BI call fails, create is called again with the
 * cause and returns an implementation whose two methods both throw. Callers that tag customers or
 * fetch a customer's last order must therefore catch the exception.
 */
package cc.mirifen.sales.apiinvoke.fallback.bi;

import cc.mirifen.framework.common.vo.BaseJsonVo;
import cc.mirifen.sales.apiinvoke.bi.BIChatInvoke;

import feign.hystrix.FallbackFactory;

import org.springframework.stereotype.Component;

@Component
public class BIChatFallback implements FallbackFactory<BIChatInvoke> {

    @Override
    public BIChatInvoke create(Throwable throwable) {
        return new BIChatInvoke(){

            @Override
            public BaseJsonVo<String> signTagByChatContent(String qyWeixinUserid, String externalUserid, String tagInfo, String time) {
                throw new RuntimeException("bi 调不通了");
            }
            @Override
            public BaseJsonVo getCustomerLastOrder(String erpCustomerId, Integer day) {
                throw new RuntimeException("bi 调不通了");

            }
        };

    }
}
