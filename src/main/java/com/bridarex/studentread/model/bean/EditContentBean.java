/*
 * A public list, created empty, that callers fill and read directly with no copying or checks.
 */
package com.bridarex.studentread.model.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 填空题输入行的数据：editcontent 每项是一行要显示的字符串资源 id。
 */
public class EditContentBean {

    public List<Integer> editcontent = new ArrayList<>();
}
