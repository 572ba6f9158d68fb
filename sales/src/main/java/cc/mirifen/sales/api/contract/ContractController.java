/*
 * Exposes the contract endpoints of ContractApi: uploading a contract file against a clue,
 * deleting a contract by id, and listing a clue's contracts. Each handler calls getUser from
 * BaseController, which can throw AuthorizeException, before it reaches ContractInterface. Only
 * the upload uses the returned user, passing its id on as the uploader.
 */
package cc.mirifen.sales.api.contract;

import cc.mirifen.framework.common.utils.exception.AuthorizeException;
import cc.mirifen.framework.common.utils.login.MallUserEntity;
import cc.mirifen.framework.common.vo.BaseJsonVo;
import cc.mirifen.sales.api.BaseController;
import cc.mirifen.sales.api.ContractApi;
import cc.mirifen.sales.iservice.contract.ContractInterface;

import java.io.IOException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
public class ContractController extends BaseController implements ContractApi {

    @Autowired
    private ContractInterface contractInterface;

    @Override
    public BaseJsonVo uploadContract(@RequestParam("file") MultipartFile file, @RequestParam("clueId") Integer clueId,
                                     @RequestParam(value = "fileName",required = true) String fileName) throws AuthorizeException, IOException {
        // A null file is rejected with a parameter error before the login is checked.
        if(file==null){
            return BaseJsonVo.paramError("请上传合同");
        }
        MallUserEntity user = this.getUser();
        return contractInterface.uploadContract(clueId, file, user.getUserId(),fileName);
    }

    @Override
    public BaseJsonVo delete(Integer contractId) throws AuthorizeException {
        // The returned user is discarded; the call is made only so its AuthorizeException can stop
        // the request.
        this.getUser();
        // Any affected-row count above zero counts as deleted. Zero, as for an id with no row,
        // returns the retry error.
        return contractInterface.deleteByPrimaryKey(contractId)>0?BaseJsonVo.success(""):BaseJsonVo.error("删除失败,请重试");
    }

    @Override
    public BaseJsonVo getContractList(Integer clueId) throws AuthorizeException {
        this.getUser();
        return contractInterface.getContractList(clueId);
    }
}
