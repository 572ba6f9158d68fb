/*
 * Issues a GuanyuanBIUtils access token for one fixed account to any logged-in caller.
 */
package cc.mirifen.sales.api;

import cc.mirifen.framework.common.utils.exception.AuthorizeException;
import cc.mirifen.framework.common.vo.BaseJsonVo;
import cc.mirifen.sales.util.GuanyuanBIUtils;

import org.springframework.web.bind.annotation.RestController;

@RestController
public class SSOApiImpl extends BaseController implements SSOApi {

    @Override
    public BaseJsonVo buildGuanyuanAccessToken() throws AuthorizeException {
        // The returned user is discarded; the call is made only so it can throw when no one is
        // logged in.
        this.getUser();
        return BaseJsonVo.success(GuanyuanBIUtils.buildAccessToken("sso@company.example"));

    }
}
