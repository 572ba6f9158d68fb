/*
 * Exposes the endpoints declared in DistributorApi as a Feign client of the CMS service and adds
 * no methods of its own. Failed calls are routed to DistributorFallback.
 */
package cc.mirifen.sales.apiinvoke.cms;

import cc.mirifen.cms.api.DistributorApi;
import cc.mirifen.sales.apiinvoke.fallback.cms.DistributorFallback;
import cc.mirifen.sales.config.FeignConfig;

import org.springframework.cloud.netflix.feign.FeignClient;

@FeignClient(name = "mirifen-cms",url = "", fallbackFactory = DistributorFallback.class, configuration = FeignConfig.class)
public interface DistributorInvoke extends DistributorApi {
}
