/*
 * Stand-in for the BS2 SDK's result of a delete (the storage host answers it with no body).
 */
package com.yy.yycloud.bs2.model;

public class DeleteResult {
}
