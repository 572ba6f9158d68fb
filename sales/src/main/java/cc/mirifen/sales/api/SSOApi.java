/*
 * Declares a Spring web contract whose single method, taking no request parameters, returns a
 * BaseJsonVo and may throw AuthorizeException.
 */
package cc.mirifen.sales.api;

import cc.mirifen.framework.common.utils.exception.AuthorizeException;
import cc.mirifen.framework.common.vo.BaseJsonVo;

import org.springframework.web.bind.annotation.RequestMapping;

/**
 * Spring joins this prefix with the method mapping, giving the path /sso/buildGuanyuanAccessToken.
 */
@RequestMapping("/sso")
public interface SSOApi {

    /**
     * This takes no request parameters.
     */
    @RequestMapping("/buildGuanyuanAccessToken")
    BaseJsonVo buildGuanyuanAccessToken() throws AuthorizeException;
}
