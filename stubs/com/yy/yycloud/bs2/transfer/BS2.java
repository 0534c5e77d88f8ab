/*
 * Stand-in for the BS2 SDK's client interface, the calls that the in-tree BS2Client makes to the
 * storage hosts.
 */
package com.yy.yycloud.bs2.transfer;

import com.yy.yycloud.bs2.BS2ClientException;
import com.yy.yycloud.bs2.BS2ServiceException;
import com.yy.yycloud.bs2.model.CompleteMultiPartUploadRequest;
import com.yy.yycloud.bs2.model.CompleteMultiPartUploadResult;
import com.yy.yycloud.bs2.model.DeleteRequest;
import com.yy.yycloud.bs2.model.DeleteResult;
import com.yy.yycloud.bs2.model.GetLastPartRequest;
import com.yy.yycloud.bs2.model.GetLastPartResult;
import com.yy.yycloud.bs2.model.InitMultiPartUploadRequest;
import com.yy.yycloud.bs2.model.InitMultiPartUploadResult;
import com.yy.yycloud.bs2.model.UploadOnceRequest;
import com.yy.yycloud.bs2.model.UploadOnceResult;
import com.yy.yycloud.bs2.model.UploadPartRequest;
import com.yy.yycloud.bs2.model.UploadPartResult;

interface BS2 {
    UploadOnceResult uploadOnce(UploadOnceRequest request) throws BS2ServiceException, BS2ClientException;

    InitMultiPartUploadResult initMultiPartUpload(InitMultiPartUploadRequest request) throws BS2ServiceException, BS2ClientException;

    GetLastPartResult getLastPart(GetLastPartRequest request) throws BS2ServiceException, BS2ClientException;

    UploadPartResult uploadPart(UploadPartRequest request) throws BS2ServiceException, BS2ClientException;

    CompleteMultiPartUploadResult completeMultiPartUpload(CompleteMultiPartUploadRequest request) throws BS2ServiceException, BS2ClientException;

    DeleteResult delete(DeleteRequest request) throws BS2ServiceException, BS2ClientException;
}
