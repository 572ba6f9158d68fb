/*
 * REST endpoints for clue contacts and visit records. Each endpoint checks the login first. The
 * two save endpoints take JSON bodies validated with @Valid and return the joined messages when
 * validation fails. Deleting a contact is a soft delete: the row is loaded, its status is set to
 * STATUS_FAIL and it is written back. Visit records are saved with the caller's user id, and the
 * remaining calls forward to ClueContactInterface and return its response.
 */
package cc.mirifen.sales.api.contact;

import cc.mirifen.framework.common.enums.common.StatusEnum;
import cc.mirifen.framework.common.utils.exception.AuthorizeException;
import cc.mirifen.framework.common.utils.login.MallUserEntity;
import cc.mirifen.framework.common.vo.BaseJsonVo;
import cc.mirifen.sales.api.BaseController;
import cc.mirifen.sales.api.ClueContactApi;
import cc.mirifen.sales.dto.clue.ClueContactDo;
import cc.mirifen.sales.dto.clue.VisitRecordVo;
import cc.mirifen.sales.entity.clue.ClueContactEntity;
import cc.mirifen.sales.iservice.clue.ClueContactInterface;

import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.validation.ObjectError;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 联系人管理
 */
@RestController
public class ContactController extends BaseController implements ClueContactApi {

    /**
     * A second logger alongside the inherited log, created for the same runtime class.
     */
    protected Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private ClueContactInterface clueContactInterface;

    @Override
    public BaseJsonVo saveClueContactInfo(@RequestBody @Valid ClueContactDo clueContactDo, BindingResult bindingResult) throws AuthorizeException {
        getUser();
        // The body is logged before validation, so rejected requests are logged as well.
        logger.info("参数:{}", clueContactDo.toString());
        if (bindingResult.hasErrors()) {
            StringBuffer sb = new StringBuffer();
            for (ObjectError error : bindingResult.getAllErrors()) {
                // Each message ends with a newline and the last one is kept, so two errors give
                // "a\nb\n".
                sb.append(error.getDefaultMessage() + "\n");
            }
            return BaseJsonVo.error(sb.toString());
        }
        return clueContactInterface.saveContactInfo(clueContactDo);
    }

    @Override
    public BaseJsonVo getContactList(Integer clueId) throws AuthorizeException {
        getUser();
        return clueContactInterface.getContactList(clueId);
    }

    @Override
    public BaseJsonVo deleteContact(Integer contactId) throws AuthorizeException {
        getUser();
        // Requires an existing contactId; if no row is found, contactEntity is null and the status
        // update below throws.
        ClueContactEntity contactEntity = clueContactInterface.selectByPrimaryKey(contactId);
        // The row is kept and marked inactive through its status instead of being removed.
        contactEntity.setStatus(StatusEnum.STATUS_FAIL.getValue());
        clueContactInterface.updateByPrimaryKeySelective(contactEntity);
        return BaseJsonVo.success("");
    }

    @Override
    public BaseJsonVo saveVisitRecord(@RequestBody @Valid VisitRecordVo visitRecordVo, BindingResult bindingResult) throws AuthorizeException {
        MallUserEntity user = getUser();
        logger.info("参数:{}", visitRecordVo.toString());
        // Validation uses the same newline-joined messages as saveClueContactInfo.
        if (bindingResult.hasErrors()) {
            StringBuffer sb = new StringBuffer();
            for (ObjectError error : bindingResult.getAllErrors()) {
                sb.append(error.getDefaultMessage() + "\n");
            }
            return BaseJsonVo.error(sb.toString());
        }
        // The logged-in user's id is passed with the record, so the service receives the caller's
        // id separately from the request body.
        return clueContactInterface.saveVisitRecord(visitRecordVo, user.getUserId());
    }

    @Override
    public BaseJsonVo getClueVisiRecordList(Integer clueId) throws AuthorizeException {
        getUser();
        return clueContactInterface.getClueVisiRecordList(clueId);
    }

    @Override
    public BaseJsonVo deleteVisiRecord(Integer visitRecordsId) throws AuthorizeException {
        getUser();
        // The service's response is returned directly.
        return clueContactInterface.deleteVisiRecord(visitRecordsId);
    }
}
