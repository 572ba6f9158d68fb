/*
 * Builds the fallback for DingDingInvoke. Each of the four message-sending methods throws a
 * RuntimeException, so a DingTalk message that could not be sent surfaces as an error and is not
 * silently dropped.
 */
package cc.mirifen.sales.apiinvoke.fallback.cms;

import cc.mirifen.framework.common.vo.BaseJsonVo;
import cc.mirifen.sales.apiinvoke.cms.DingDingInvoke;

import feign.hystrix.FallbackFactory;

import org.springframework.stereotype.Component;

@Component
public class DingDingFallback implements FallbackFactory<DingDingInvoke> {
    @Override
    public DingDingInvoke create(Throwable throwable) {
        return new DingDingInvoke() {
            public BaseJsonVo sendOAMessage(String s, String s2, String s3, String s4) {
                throw new RuntimeException("cms 调不通了");
            }

            @Override
            public BaseJsonVo sendTextMessage(String userId, String content) {
                throw new RuntimeException("cms 调不通了");
            }

            public BaseJsonVo sendSingleActionCardMessage(String s, String s2, String s3, String s4) {
                throw new RuntimeException("cms 调不通了");
            }

            public BaseJsonVo sendMultActionCardMessage(String s, String s2, String s3, String s4) {
                throw new RuntimeException("cms 调不通了");
            }
        };
    }

}
