/*
 * Builds the fallback for ChannelCustomerInvoke, the bd client. Its single method throws, so a
 * failed customer lookup for a batch price copy reaches the caller as an exception and never as an
 * empty list.
 */
package cc.mirifen.sales.apiinvoke.fallback.bd;

import cc.mirifen.bd.entity.base.vo.BaseCustomerVO;
import cc.mirifen.sa.entity.price.vo.BatchCopyPriceVO;
import cc.mirifen.sales.apiinvoke.bd.ChannelCustomerInvoke;

import feign.hystrix.FallbackFactory;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class ChannelCustomerFallback implements FallbackFactory<ChannelCustomerInvoke> {
    @Override
    public ChannelCustomerInvoke create(Throwable throwable) {
        return new ChannelCustomerInvoke() {
            @Override
            public List<BaseCustomerVO> getListWithByParm(BatchCopyPriceVO batchCopyPriceVO) {
                throw new RuntimeException("bd 调不通了");
            }
        };
    }
}
