package cc.mirifen.framework.common.utils.login;

import cc.mirifen.framework.common.utils.exception.AuthorizeException;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Component;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * Plain sign-in stand-in for the framework's login helper: the caller is taken from the request
 * headers X-User-Id and X-User-Nick, without any check of credentials.
 */
@Component
public class LoginUtils {

    public MallUserEntity getUser() throws AuthorizeException {
        HttpServletRequest request = ((ServletRequestAttributes) RequestContextHolder.currentRequestAttributes()).getRequest();
        String userId = request.getHeader("X-User-Id");
        if (userId == null || userId.isEmpty()) {
            throw new AuthorizeException("not signed in");
        }
        MallUserEntity user = new MallUserEntity();
        user.setUserId(userId);
        user.setUserNick(request.getHeader("X-User-Nick"));
        return user;
    }
}
