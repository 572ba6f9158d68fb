/*
 * Declares the HTTP endpoints for a clue's contacts and its follow-up records: saving, listing and
 * deleting each. Every method returns a BaseJsonVo and may throw AuthorizeException. The two save
 * methods take a BindingResult, so binding errors on the submitted object reach the method instead
 * of failing the request.
 */
package cc.mirifen.sales.api;

import cc.mirifen.framework.common.utils.exception.AuthorizeException;
import cc.mirifen.framework.common.vo.BaseJsonVo;
import cc.mirifen.sales.dto.clue.ClueContactDo;
import cc.mirifen.sales.dto.clue.VisitRecordVo;

import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * The type-level prefix joins each method path, so a contact is saved at
 * /contact/saveClueContactInfo. No HTTP method is set, so any verb matches.
 */
@RequestMapping("/contact")
public interface ClueContactApi {

    /**
     * 添加联系人
     */
    @RequestMapping("/saveClueContactInfo")
    BaseJsonVo saveClueContactInfo(ClueContactDo clueContactDo, BindingResult br) throws AuthorizeException;

    /**
     * 获取联系人列表
     */
    @RequestMapping("/getContactList")
    BaseJsonVo getContactList(Integer clueId) throws AuthorizeException;


    /**
     * 删除联系人
     */
    @RequestMapping("/deleteContact")
    BaseJsonVo deleteContact(Integer id) throws AuthorizeException;

    /**
     * 保存跟进信息
     */
    @RequestMapping("/saveVisitRecord")
    BaseJsonVo saveVisitRecord(VisitRecordVo visitRecordVo, BindingResult br) throws AuthorizeException;

    /**
     * 获取跟进记录列表
     */
    @RequestMapping("/getClueVisiRecordList")
    BaseJsonVo getClueVisiRecordList(Integer id) throws AuthorizeException;


    /**
     * 删除跟进记录
     */
    @RequestMapping("/deleteVisiRecord")
    BaseJsonVo deleteVisiRecord(Integer id) throws AuthorizeException;


}
