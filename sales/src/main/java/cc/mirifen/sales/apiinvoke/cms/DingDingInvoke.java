/*
 * Exposes the endpoints declared in DingDingApi as a Feign client of the CMS service and adds no
 * methods of its own. Failed calls are routed to DingDingFallback.
 */
package cc.mirifen.sales.apiinvoke.cms;

import cc.mirifen.cms.api.DingDingApi;
import cc.mirifen.sales.apiinvoke.fallback.cms.DingDingFallback;
import cc.mirifen.sales.config.FeignConfig;

import org.springframework.cloud.netflix.feign.FeignClient;

@FeignClient(name = "mirifen-cms",url = "", fallbackFactory = DingDingFallback.class, configuration = FeignConfig.class)
public interface DingDingInvoke extends DingDingApi{
}
