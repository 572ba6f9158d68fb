package cc.mirifen.sales.iservice.contract;

import cc.mirifen.framework.common.vo.BaseJsonVo;
import cc.mirifen.framework.core.baseclass.BaseInterface;
import cc.mirifen.sales.entity.contract.ContractEntity;

import org.springframework.web.multipart.MultipartFile;

public interface ContractInterface extends BaseInterface<ContractEntity, Integer> {

    /**
     * Stores a contract for one clue, taking the uploaded file and its file name.
     */
    BaseJsonVo uploadContract(Integer clueId, MultipartFile file, String userId, String fileName);

    /**
     * Returns the contracts of one clue, wrapped in BaseJsonVo rather than a typed list.
     */
    BaseJsonVo getContractList(Integer clueId);
}
