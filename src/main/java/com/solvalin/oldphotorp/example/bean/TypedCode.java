/*
 * Mutable pair of an int code and a type string. The constructor sets both, setters can change
 * them later, and there are no checks or equality methods.
 */
package com.solvalin.oldphotorp.example.bean;

public class TypedCode {
    private int code;
    private String type;

    public TypedCode(int code, String type) {
        this.code = code;
        this.type = type;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
