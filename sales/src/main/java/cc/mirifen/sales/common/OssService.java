package cc.mirifen.sales.common;

import cc.mirifen.framework.common.vo.config.AliOssVo;

import com.aliyun.oss.ClientBuilderConfiguration;
import com.aliyun.oss.OSS;
import com.aliyun.oss.OSSClientBuilder;

import java.io.InputStream;
import java.util.Date;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Aliyun OSS access with path-style addressing (second-level domain), so the endpoint may be a
 * plain host such as localhost.
 */
@Service
public class OssService {

    @Autowired
    private ConfigInterface configInterface;

    private OSS ossClient;

    private String bucketName;

    @PostConstruct
    public void init() {
        AliOssVo aliOssVo = configInterface.getAliOssVo();
        ClientBuilderConfiguration conf = new ClientBuilderConfiguration();
        conf.setSLDEnabled(true);
        ossClient = new OSSClientBuilder().build(aliOssVo.getEndpoint(), aliOssVo.getAccessKeyId(), aliOssVo.getAccessKeySecret(), conf);
        bucketName = aliOssVo.getBucketName();
    }

    @PreDestroy
    public void shutdown() {
        ossClient.shutdown();
    }

    public void uploadFile(String path, InputStream inputStream) {
        ossClient.putObject(bucketName, path, inputStream);
    }

    /**
     * Presigned GET URL of the stored file, valid for one hour.
     */
    public String getImageResoure(String path) {
        return ossClient.generatePresignedUrl(bucketName, path, new Date(System.currentTimeMillis() + 3600 * 1000L)).toString();
    }
}
