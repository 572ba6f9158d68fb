/*
 * Supplies the retry, timeout and logging beans used by the Feign clients that name this class in
 * their configuration.
 */
package cc.mirifen.sales.config;

import feign.Logger;
import feign.Request;
import feign.Retryer;

import java.util.concurrent.TimeUnit;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class FeignConfig {

    @Bean
    public Retryer feignRetryer() {
        // The first retry waits 200 ms, and later waits grow up to 2000 ms. Calls stop after 10
        // attempts in total.
        return new Retryer.Default(200, TimeUnit.SECONDS.toMillis(2L), 10);
    }

    @Bean
    Request.Options feignOptions() {
        // Connect and read timeouts are both 60000 ms.
        return new Request.Options(60000, 60000);
    }

    @Bean
    public feign.Logger.Level multipartLoggerLevel() {
        // FULL logs headers, bodies and metadata of every request and response.
        return feign.Logger.Level.FULL;
    }
}
