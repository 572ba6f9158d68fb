/*
 * Builds the OSS connection settings from the four aliyun.oss.* properties, which Spring injects
 * into the fields once when the bean is created. Each getAliOssVo call returns a new AliOssVo
 * filled from those fields, so a caller that alters it does not affect later calls.
 */
package cc.mirifen.sales.common;

import cc.mirifen.framework.common.vo.config.AliOssVo;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * ConfigInterface from settings aliyun.oss.*.
 */
@Component
public class ConfigService implements ConfigInterface {

    @Value("${aliyun.oss.endpoint}")
    private String endpoint;

    @Value("${aliyun.oss.bucket-name}")
    private String bucketName;

    @Value("${aliyun.oss.access-key-id}")
    private String accessKeyId;

    @Value("${aliyun.oss.access-key-secret}")
    private String accessKeySecret;

    @Override
    public AliOssVo getAliOssVo() {
        AliOssVo aliOssVo = new AliOssVo();
        aliOssVo.setEndpoint(endpoint);
        aliOssVo.setBucketName(bucketName);
        aliOssVo.setAccessKeyId(accessKeyId);
        aliOssVo.setAccessKeySecret(accessKeySecret);
        return aliOssVo;
    }
}
