/*
 * Stand-in for the BS2 SDK's record of a stopped transfer that can be taken up again.
 */
package com.yy.yycloud.bs2.transfer;

public abstract class PersistableTransfer {
}
