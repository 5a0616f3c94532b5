/*
 * Serializable file record with path, name, time as text, a boxed size that may be null, and a
 * checked flag.
 */
package com.solvalin.oldphotorp.model;

import java.io.Serializable;

public class HCFileModel implements Serializable {

    public String path;

    public String name;

    public String time;

    public Long size;

    public boolean isCheck;

}
