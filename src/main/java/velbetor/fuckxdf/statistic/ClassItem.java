/*
 * Holds one entry of the class filter dialog, pairing a class code with its student names.
 * Equality compares both fields, while the hash uses only the code. Items with the same code but
 * different names share a hash yet stay distinct in a set.
 */
package velbetor.fuckxdf.statistic;

import android.text.TextUtils;

public class ClassItem {
    public String classCode;
    public String studentNames;

    public ClassItem(String classCode, String studentNames) {
        this.classCode = classCode;
        this.studentNames = studentNames;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof ClassItem)) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        ClassItem item = (ClassItem) obj;
        return TextUtils.equals(classCode, item.classCode) && TextUtils.equals(studentNames, item.studentNames);
    }

    @Override
    public int hashCode() {
        // This needs a non-null classCode; the presenter builds items only from non-empty codes.
        return classCode.hashCode();
    }

    @Override
    public String toString() {
        // This is the dialog label: the code alone when names are null, otherwise the code, a
        // space and the names.
        return studentNames == null ? classCode : classCode + " " + studentNames;
    }
}
