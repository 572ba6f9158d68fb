package cc.mirifen.cms.api;

import cc.mirifen.framework.common.vo.BaseJsonVo;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Stand-in for the cms service's DingTalk messaging endpoint.
 */
public interface DingDingApi {

    @RequestMapping(value = "/dingding/sendTextMessage", method = RequestMethod.POST)
    BaseJsonVo sendTextMessage(@RequestParam("userId") String userId, @RequestParam("content") String content);
}
