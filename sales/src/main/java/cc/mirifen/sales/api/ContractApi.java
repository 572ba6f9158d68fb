/*
 * Declares /contract endpoints to upload a contract file for a clue, delete a contract by id and
 * list a clue's contracts.
 */
package cc.mirifen.sales.api;

import cc.mirifen.framework.common.utils.exception.AuthorizeException;
import cc.mirifen.framework.common.vo.BaseJsonVo;

import java.io.IOException;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.multipart.MultipartFile;

/**
 * uploadContract is the only mapping restricted to POST. It needs the multipart part file plus
 * culeId and fileName, all required, and may also throw IOException.
 */
@RequestMapping("/contract")
public interface ContractApi {

    /**
     * 上传合同
     */
    @PostMapping("/uploadContract")
    BaseJsonVo uploadContract(@RequestParam("file")MultipartFile file,@RequestParam("culeId") Integer culeId,@RequestParam("fileName") String fileName) throws AuthorizeException, IOException;

    /**
     * 删除合同
     */
    @RequestMapping("/delete")
    BaseJsonVo delete(Integer id) throws AuthorizeException;

    /**
     * 获取合同列表
     */
    @RequestMapping("/getContractList")
    BaseJsonVo getContractList(Integer clueId) throws AuthorizeException;


}
