/*
 * Stores a contract file uploaded for a clue and lists the contracts kept for a clue.
 * uploadContract cleans the given file name, writes the file to OSS under a fresh UUID folder
 * through ossService, then inserts a row that records only the object path. getContractList reads
 * those rows back through contractMapper, has ossService resolve each path, and rebuilds a display
 * name from the path's last segment.
 */
package cc.mirifen.sales.service.contract;

import cc.mirifen.framework.common.enums.common.StatusEnum;
import cc.mirifen.framework.common.enums.oss.AliyunOSSDir;
import cc.mirifen.framework.common.utils.string.StringUtils;
import cc.mirifen.framework.common.vo.BaseJsonVo;
import cc.mirifen.framework.core.baseclass.BaseService;
import cc.mirifen.sales.common.OssService;
import cc.mirifen.sales.dao.contract.ContractMapper;
import cc.mirifen.sales.entity.contract.ContractEntity;
import cc.mirifen.sales.iservice.contract.ContractInterface;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

/**
 * Description : 合同
 */
@Service
public class ContractService extends BaseService<ContractEntity, Integer> implements ContractInterface {

    @Resource
    private ContractMapper contractMapper;
    @Autowired
    private OssService ossService;

    @Override
    public BaseJsonVo uploadContract(Integer clueId, MultipartFile file, String userId, String fileName) {
        try {
            // The name arrives URL-encoded; an unsupported charset would surface as an IOException
            // and be answered by the catch below.
            fileName = URLDecoder.decode(fileName, "UTF-8");
            // Keeps only the part after the last slash of either kind, so 'a/b\c.pdf' becomes
            // 'c.pdf'; with no slash both indexes are -1 and the whole name is kept.
            fileName = fileName.substring(Math.max(fileName.lastIndexOf('/'), fileName.lastIndexOf('\\')) + 1);
            // Names that would be empty or point at a directory after stripping are refused before
            // anything is written.
            if (fileName.isEmpty() || ".".equals(fileName) || "..".equals(fileName)) {
                return BaseJsonVo.error("文件名无效");
            }
            logger.info("*******合同上传******MultipartFile={}", file);
            // The random UUID folder keeps uploads with the same file name from overwriting each
            // other, while the last path segment stays the original name, which getContractList
            // relies on.
            String uploadPath = AliyunOSSDir.EXPORTFILE_STORAGE.getPath() + UUID.randomUUID() + "/" + fileName;
            ossService.uploadFile(uploadPath, file.getInputStream());
            ContractEntity contractEntity = new ContractEntity();
            contractEntity.setClueId(clueId);
            contractEntity.setContractFile(uploadPath);
            contractEntity.setContractStatus(StatusEnum.STATUS_OK.getName());
            contractEntity.setCreateTime(new Date());
            contractEntity.setCreateUserId(userId);
            // The upload runs first, so an exception thrown by it stops before the insert and
            // leaves no row.
            contractMapper.insertSelective(contractEntity);
        } catch (IOException e) {
            logger.error("合同上传时出错",e);
            return BaseJsonVo.error("上传文件出错");
        }
        return BaseJsonVo.success("");
    }

    @Override
    public BaseJsonVo getContractList(Integer clueId) {
        ContractEntity contractQuery = new ContractEntity();
        contractQuery.setClueId(clueId);
        List<Map<String, Object>> contractResult = new ArrayList<>();
        List<ContractEntity> contractEntityList = contractMapper.getList(contractQuery);
        // A null or empty mapper result yields an empty list rather than an error.
        if (CollectionUtils.isNotEmpty(contractEntityList)) {
            for (ContractEntity contractEntity : contractEntityList) {
                if(StringUtils.isNotEmpty(contractEntity.getContractFile())){
                    Map<String, Object> map = new HashMap<>();
                    map.put("file", ossService.getImageResoure(contractEntity.getContractFile()));
                    // For 'dir/uuid/report.pdf' nameStart points after the last slash and nameEnd
                    // at the last dot, giving 'report'.
                    int nameStart = contractEntity.getContractFile().lastIndexOf("/")+1;
                    int nameEnd = contractEntity.getContractFile().lastIndexOf(".");
                    // file names without an extension keep their full name
                    if (nameEnd < nameStart) {
                        // This also covers a dot only in the folder part: for 'dir/v1.2/notes' the
                        // dot lies before nameStart, so the name becomes 'notes'.
                        nameEnd = contractEntity.getContractFile().length();
                    }
                    String fileName = contractEntity.getContractFile().substring(nameStart, nameEnd);
                    map.put("fileName",fileName);
                    map.put("contractId", contractEntity.getContractId());
                    map.put("createTime", contractEntity.getCreateTime());
                    contractResult.add(map);
                }
            }
        }
        return BaseJsonVo.success(contractResult);
    }
}
