/*
 * Declares a Feign client for the BI service, whose base URL is read from the feign.bind.url.bi
 * property. Each method becomes an HTTP call, and its arguments are sent as named request
 * parameters. When a call fails, the proxy asks BIChatFallback for a replacement implementation,
 * and that implementation throws instead of returning data.
 */
package cc.mirifen.sales.apiinvoke.bi;

import cc.mirifen.framework.common.vo.BaseJsonVo;
import cc.mirifen.sales.apiinvoke.fallback.bi.BIChatFallback;
import cc.mirifen.sales.config.FeignConfig;

import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * FeignConfig is applied to this client only, while BIChatFallback receives the failure cause each
 * time it builds a replacement.
 */
@FeignClient(name = "mirifen-bi", url = "${feign.bind.url.bi}",fallbackFactory = BIChatFallback.class, configuration = FeignConfig.class)
public interface BIChatInvoke {

    /**
     根据对话内容签部分标签
     @param qyWeixinUserid 跟进服务的业务员的企业微信ID
     @param externalUserid 客户的企业微信ID
     @return
     */
    @RequestMapping(value = "/generateScene/signTagByChatContent", method = RequestMethod.POST)
    BaseJsonVo<String> signTagByChatContent(
            @RequestParam("qyWeixinUserid") String qyWeixinUserid,
            @RequestParam("externalUserid") String externalUserid ,
            @RequestParam("tagInfo") String tagInfo,
            @RequestParam("time") String time);


    /**
     * No HTTP method is given here, so Spring Cloud's Feign contract sends this request as GET,
     * with erpCustomerId and day as query parameters.
     */
    @RequestMapping(value = "/order/getCustomerLastOrder" )
    BaseJsonVo getCustomerLastOrder(@RequestParam("erpCustomerId") String erpCustomerId, @RequestParam("day") Integer day);

}
