/*
 * Stand-in for the packer runtime's exception: what a hollowed method body throws while its code
 * has not been brought back.
 */
package com.yysec.shell;

public class StartException extends RuntimeException {

    public StartException(String message) {
        super(message);
    }
}
