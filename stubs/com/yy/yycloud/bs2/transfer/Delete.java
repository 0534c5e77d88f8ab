/*
 * Stand-in for the BS2 SDK's delete handle.
 */
package com.yy.yycloud.bs2.transfer;

public interface Delete extends Transfer {
}
