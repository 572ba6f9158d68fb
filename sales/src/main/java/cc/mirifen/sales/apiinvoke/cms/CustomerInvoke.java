/*
 * Calls the CMS service to look up a customer account by WeChat openid and returns the account
 * fields as a map inside BaseJsonVo. When a call fails, the proxy switches to the implementation
 * built by CustomerFallback.
 */
package cc.mirifen.sales.apiinvoke.cms;

import cc.mirifen.framework.common.vo.BaseJsonVo;
import cc.mirifen.sales.apiinvoke.fallback.cms.CustomerFallback;
import cc.mirifen.sales.config.FeignConfig;

import java.util.Map;

import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Several clients in this package share the service name mirifen-cms, and each one keeps its own
 * fallback factory.
 */
@FeignClient(name = "mirifen-cms",url = "", fallbackFactory = CustomerFallback.class, configuration = FeignConfig.class)
public interface CustomerInvoke {

    /**
     * 根据openid获取客户账号信息
     * @param openID
     * @return
     */
    @RequestMapping(value = "/CustomerInf/getCustomerInfoByOpenId", method = RequestMethod.POST)
    BaseJsonVo<Map<String, Object>> getCustomerByOpenId(@RequestParam("openId") String openID);
}
