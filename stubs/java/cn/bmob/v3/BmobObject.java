// Stand-in for the Bmob backend SDK's BmobObject: a plain superclass, no backend behind it.
package cn.bmob.v3;

import java.io.Serializable;

public class BmobObject implements Serializable {
}
