/*
 * Builds the fallback for DistributorInvoke. Listing distributors, looking one up by user and
 * looking one up by id all throw when the CMS service cannot be reached. Callers therefore get an
 * exception, never an empty BaseJsonVo.
 */
package cc.mirifen.sales.apiinvoke.fallback.cms;

import cc.mirifen.framework.common.vo.BaseJsonVo;
import cc.mirifen.sales.apiinvoke.cms.DistributorInvoke;

import feign.hystrix.FallbackFactory;

import org.springframework.stereotype.Component;

@Component
public class DistributorFallback implements FallbackFactory<DistributorInvoke> {
    @Override
    public DistributorInvoke create(Throwable throwable) {
        return new DistributorInvoke() {
            @Override
            public BaseJsonVo getDistributorList(Integer app, Integer clientType) {
                throw new RuntimeException("cms 调不通了");
            }

            @Override
            public BaseJsonVo getDistributorByUserId(Integer app, String userId) {
                throw new RuntimeException("cms 调不通了");
            }

            // The id is ignored, and no cached or default distributor is returned.
            @Override
            public BaseJsonVo getDistributorById(Integer id) {
                throw new RuntimeException("cms 调不通了");
            }
        };
    }
}
