/*
 * Immutable value holding a language's name, code and an int flag, with equality, hashing and text
 * output over all three fields.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

import app.util.ObjectMethodHelpers;

public final class LanguageInfo {
    public final String name;
    public final String code;
    public final int flag;

    public LanguageInfo(int flag, String name, String code) {
        this.name = name;
        this.code = code;
        this.flag = flag;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LanguageInfo)) {
            return false;
        }
        LanguageInfo languageInfo = (LanguageInfo) obj;
        if (!Intrinsics.areEqual(this.name, languageInfo.name) || !Intrinsics.areEqual(this.code, languageInfo.code)) {
            return false;
        }
        return this.flag == languageInfo.flag;
    }

    @Override
    public final int hashCode() {
        // Starts from name's hash times 31, folds in code through
        // ObjectMethodHelpers.accumulateHash, then adds flag; unlike equals, which compares the
        // strings null-safely, this calls name.hashCode() directly, so a null name throws here.
        return ObjectMethodHelpers.accumulateHash(this.code, this.name.hashCode() * 31, 31) + this.flag;
    }

    @Override
    public final String toString() {
        return "DataLanguage(name=" + this.name + ", code=" + this.code + ", flag=" + this.flag + ")";
    }
}
