package cc.mirifen.framework.common.utils.exception;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ResponseStatus;

/**
 * Stand-in for the framework's sign-in failure; answered as HTTP 401.
 */
@ResponseStatus(HttpStatus.UNAUTHORIZED)
public class AuthorizeException extends Exception {

    public AuthorizeException(String message) {
        super(message);
    }
}
