/*
 * Base for the REST controllers, giving them a logger and the current login. Subclasses call
 * getUser at the start of each endpoint as a login gate, even when they do not use the result.
 */
package cc.mirifen.sales.api;

import cc.mirifen.framework.common.utils.exception.AuthorizeException;
import cc.mirifen.framework.common.utils.login.LoginUtils;
import cc.mirifen.framework.common.utils.login.MallUserEntity;
import cc.mirifen.framework.common.utils.object.ObjectConvert;

import java.util.Map;

import org.apache.shiro.subject.Subject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class BaseController {

    protected Logger log = LoggerFactory.getLogger(getClass());

    @Autowired
    private LoginUtils loginUtils;

    /**
     * Delegates to LoginUtils and lets its AuthorizeException propagate, so a request without a
     * valid login stops here.
     */
    protected MallUserEntity getUser() throws AuthorizeException {
        return loginUtils.getUser();
    }

    protected MallUserEntity convertUserEntity(Subject subject) {
        try {
            if (null == subject || null == subject.getPrincipal()) {
                return null;
            }
            // A principal that is not a string map fails this cast, and any conversion error also
            // ends in the catch below, so callers get null rather than an exception.
            Map<String, String> map = (Map<String, String>) subject.getPrincipal();
            return (MallUserEntity) ObjectConvert.mapConvertToObject(map, MallUserEntity.class);
        } catch (Exception e) {
            log.error("convertUserEntity error:{}", e);
            return null;
        }
    }

}
