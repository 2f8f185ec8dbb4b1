/*
 * Produces, on request, one of many default values chosen by an int kind that is fixed at
 * construction, so a single Function0 class can back many lazily computed defaults. invoke
 * switches on that kind. Some kinds return fixed booleans after reading a static holder field, and
 * some return shared static values or Unit. Others construct a fresh holder, state, registry,
 * collection or random UUID, kinds 13 to 17 look up a charset by its standard name, and kinds 24
 * and 25 produce two charset alias tables. Kinds 11 and 28 throw instead of returning, and any
 * kind without a case falls to the default branch and yields null. Instances hold no state besides
 * the kind, and nothing is cached between calls.
 */
package app.charset;

// LazyProvider as the first commit's file had it, moved out unchanged but for the class name: the
// library defaults it served (Compose composition-local defaults, Material3 type scale, a
// charset-alias table and lookups, Compose runtime errors). No caller reaches those; LazyProvider.java
// keeps the kinds the app reaches. This file stays out of the build (duplicate of library code).

import charsets.CharsetLookup;
import com.bumptech.glide.d_2;
import defaults.RuntimeDefaults;
import errors.UnreachableError;
import index.IndexArrays;
import local.LocalEntry;
import registry.EntryRegistry;
import runtime.LocalKey;
import runtime.RuntimeErrors;
import runtime.RuntimeValue;
import support.IntHolder;
import text.TextAppearance;
import theme.ThemeDefaults;
import theme.TypeScaleTokens;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.UUID;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Implements the raw Function0 type, so invoke is declared to return Object and each caller must
 * cast the result to what its kind produces, for example a Boolean for kinds 0 and 2, a UUID for
 * kind 4 or an ArrayList for kind 20. The class is final and adds no behaviour beyond the switch
 * in invoke, so a new kind needs a new case there.
 */
public final class LazyProviderLibraryCopies implements Function0 {
    /**
     * Selects the branch taken in invoke. Values 0 through 28 each have a case, and any other
     * value, negative ones included, reaches the default branch and yields null. Because the field
     * is final, one instance always produces the same kind of value for its whole life.
     */
    public final int kind;

    /**
     * Stores the kind without checking its range. A kind with no case is only noticed when invoke
     * runs, and even then it shows up as a null result rather than as an exception.
     */
    public LazyProviderLibraryCopies(int kind) {
        this.kind = kind;
    }

    // Alias table for the extended charsets.
    private final Object extendedAliases() {
        // Each entry is written canonical name first and alias second, for example ("Shift_JIS",
        // "sjis"), which is the reverse of the pair order in kind 24. A canonical name repeats
        // once for each of its aliases. Aliases are lowercase with hyphens and underscores
        // dropped, so "x-windows-874" gives "xwindows874" and "Big5-HKSCS" gives "big5hkscs".
        // Colons, dots and plus signs stay, as in "iso88593:1988" and "ebcdicus037+euro". The
        // whole argument list is built again on every call, since nothing here keeps the result.
        return kotlin.collections.v0_2.g(
                d_2.L("Big5", "csbig5"),
                d_2.L("Big5", "big5"),
                d_2.L("x-windows-874", "ms874"),
                d_2.L("x-windows-874", "windows874"),
                d_2.L("x-windows-874", "xwindows874"),
                d_2.L("Big5-HKSCS", "big5hkscs"),
                d_2.L("Big5-HKSCS", "big5hk"),
                d_2.L("x-Big5-HKSCS-2001", "big5hkscs2001"),
                d_2.L("x-Big5-HKSCS-2001", "big5hk2001"),
                d_2.L("x-Big5-HKSCS-2001", "big5hkscs:unicode3.0"),
                d_2.L("x-Big5-HKSCS-2001", "xbig5hkscs2001"),
                d_2.L("x-Big5-Solaris", "big5solaris"),
                d_2.L("x-Big5-Solaris", "xbig5solaris"),
                d_2.L("GBK", "windows936"),
                d_2.L("GBK", "cp936"),
                d_2.L("GBK", "gbk"),
                d_2.L("Shift_JIS", "sjis"),
                d_2.L("Shift_JIS", "shiftjis"),
                d_2.L("Shift_JIS", "mskanji"),
                d_2.L("Shift_JIS", "xsjis"),
                d_2.L("Shift_JIS", "csshiftjis"),
                d_2.L("windows-31j", "ms932"),
                d_2.L("windows-31j", "windows932"),
                d_2.L("windows-31j", "cswindows31j"),
                d_2.L("windows-31j", "windows31j"),
                d_2.L("x-PCK", "pck"),
                d_2.L("x-PCK", "xpck"),
                d_2.L("ISO-2022-JP", "iso2022jp"),
                d_2.L("ISO-2022-JP", "jis"),
                d_2.L("ISO-2022-JP", "csiso2022jp"),
                d_2.L("ISO-2022-JP", "jisencoding"),
                d_2.L("ISO-2022-JP", "csjisencoding"),
                d_2.L("ISO-2022-JP-2", "csiso2022jp2"),
                d_2.L("ISO-2022-JP-2", "iso2022jp2"),
                d_2.L("x-windows-50221", "ms50221"),
                d_2.L("x-windows-50221", "cp50221"),
                d_2.L("x-windows-50221", "xwindows50221"),
                d_2.L("x-windows-50220", "ms50220"),
                d_2.L("x-windows-50220", "cp50220"),
                d_2.L("x-windows-50220", "xwindows50220"),
                d_2.L("x-windows-iso2022jp", "windowsiso2022jp"),
                d_2.L("x-windows-iso2022jp", "xwindowsiso2022jp"),
                d_2.L("x-JISAutoDetect", "jisautodetect"),
                d_2.L("x-JISAutoDetect", "xjisautodetect"),
                d_2.L("ISO-2022-KR", "iso2022kr"),
                d_2.L("ISO-2022-KR", "csiso2022kr"),
                d_2.L("x-ISCII91", "iscii"),
                d_2.L("x-ISCII91", "stsev35888"),
                d_2.L("x-ISCII91", "isoir153"),
                d_2.L("x-ISCII91", "csiso153gost1976874"),
                d_2.L("x-ISCII91", "iscii91"),
                d_2.L("x-ISCII91", "xiscii91"),
                d_2.L("ISO-8859-3", "iso88593"),
                d_2.L("ISO-8859-3", "88593"),
                d_2.L("ISO-8859-3", "iso88593:1988"),
                d_2.L("ISO-8859-3", "isoir109"),
                d_2.L("ISO-8859-3", "latin3"),
                d_2.L("ISO-8859-3", "l3"),
                d_2.L("ISO-8859-3", "ibm913"),
                d_2.L("ISO-8859-3", "cp913"),
                d_2.L("ISO-8859-3", "913"),
                d_2.L("ISO-8859-3", "csisolatin3"),
                d_2.L("ISO-8859-6", "iso88596"),
                d_2.L("ISO-8859-6", "88596"),
                d_2.L("ISO-8859-6", "isoir127"),
                d_2.L("ISO-8859-6", "iso88596:1987"),
                d_2.L("ISO-8859-6", "ecma114"),
                d_2.L("ISO-8859-6", "asmo708"),
                d_2.L("ISO-8859-6", "arabic"),
                d_2.L("ISO-8859-6", "ibm1089"),
                d_2.L("ISO-8859-6", "cp1089"),
                d_2.L("ISO-8859-6", "1089"),
                d_2.L("ISO-8859-6", "csisolatinarabic"),
                d_2.L("ISO-8859-8", "iso88598"),
                d_2.L("ISO-8859-8", "88598"),
                d_2.L("ISO-8859-8", "isoir138"),
                d_2.L("ISO-8859-8", "iso88598:1988"),
                d_2.L("ISO-8859-8", "cp916"),
                d_2.L("ISO-8859-8", "916"),
                d_2.L("ISO-8859-8", "ibm916"),
                d_2.L("ISO-8859-8", "hebrew"),
                d_2.L("ISO-8859-8", "csisolatinhebrew"),
                d_2.L("x-iso-8859-11", "iso885911"),
                d_2.L("x-iso-8859-11", "xiso885911"),
                d_2.L("TIS-620", "tis620"),
                d_2.L("TIS-620", "tis620.2533"),
                d_2.L("windows-1255", "cp1255"),
                d_2.L("windows-1255", "windows1255"),
                d_2.L("windows-1255", "ms1255"),
                d_2.L("windows-1256", "cp1256"),
                d_2.L("windows-1256", "windows1256"),
                d_2.L("windows-1256", "ms1256"),
                d_2.L("windows-1258", "cp1258"),
                d_2.L("windows-1258", "windows1258"),
                d_2.L("windows-1258", "ms1258"),
                d_2.L("x-IBM942", "cp942"),
                d_2.L("x-IBM942", "ibm942"),
                d_2.L("x-IBM942", "942"),
                d_2.L("x-IBM942", "xibm942"),
                d_2.L("x-IBM942C", "cp942c"),
                d_2.L("x-IBM942C", "ibm942c"),
                d_2.L("x-IBM942C", "942c"),
                d_2.L("x-IBM942C", "cp932"),
                d_2.L("x-IBM942C", "ibm932"),
                d_2.L("x-IBM942C", "932"),
                d_2.L("x-IBM942C", "xibm932"),
                d_2.L("x-IBM942C", "xibm942c"),
                d_2.L("x-IBM943", "cp943"),
                d_2.L("x-IBM943", "ibm943"),
                d_2.L("x-IBM943", "943"),
                d_2.L("x-IBM943", "xibm943"),
                d_2.L("x-IBM943C", "cp943c"),
                d_2.L("x-IBM943C", "ibm943c"),
                d_2.L("x-IBM943C", "943c"),
                d_2.L("x-IBM943C", "xibm943c"),
                d_2.L("x-IBM930", "cp930"),
                d_2.L("x-IBM930", "ibm930"),
                d_2.L("x-IBM930", "930"),
                d_2.L("x-IBM930", "xibm930"),
                d_2.L("x-IBM935", "cp935"),
                d_2.L("x-IBM935", "ibm935"),
                d_2.L("x-IBM935", "935"),
                d_2.L("x-IBM935", "xibm935"),
                d_2.L("x-IBM856", "cp856"),
                d_2.L("x-IBM856", "ibm856"),
                d_2.L("x-IBM856", "856"),
                d_2.L("x-IBM856", "xibm856"),
                d_2.L("IBM860", "cp860"),
                d_2.L("IBM860", "ibm860"),
                d_2.L("IBM860", "860"),
                d_2.L("IBM860", "csibm860"),
                d_2.L("IBM861", "cp861"),
                d_2.L("IBM861", "ibm861"),
                d_2.L("IBM861", "861"),
                d_2.L("IBM861", "csibm861"),
                d_2.L("IBM861", "cpis"),
                d_2.L("IBM863", "cp863"),
                d_2.L("IBM863", "ibm863"),
                d_2.L("IBM863", "863"),
                d_2.L("IBM863", "csibm863"),
                d_2.L("IBM864", "cp864"),
                d_2.L("IBM864", "ibm864"),
                d_2.L("IBM864", "864"),
                d_2.L("IBM864", "csibm864"),
                d_2.L("IBM865", "cp865"),
                d_2.L("IBM865", "ibm865"),
                d_2.L("IBM865", "865"),
                d_2.L("IBM865", "csibm865"),
                d_2.L("IBM868", "cp868"),
                d_2.L("IBM868", "ibm868"),
                d_2.L("IBM868", "868"),
                d_2.L("IBM868", "cpar"),
                d_2.L("IBM868", "csibm868"),
                d_2.L("IBM869", "cp869"),
                d_2.L("IBM869", "ibm869"),
                d_2.L("IBM869", "869"),
                d_2.L("IBM869", "cpgr"),
                d_2.L("IBM869", "csibm869"),
                d_2.L("x-IBM921", "cp921"),
                d_2.L("x-IBM921", "ibm921"),
                d_2.L("x-IBM921", "921"),
                d_2.L("x-IBM921", "xibm921"),
                d_2.L("x-IBM1006", "cp1006"),
                d_2.L("x-IBM1006", "ibm1006"),
                d_2.L("x-IBM1006", "1006"),
                d_2.L("x-IBM1006", "xibm1006"),
                d_2.L("x-IBM1046", "cp1046"),
                d_2.L("x-IBM1046", "ibm1046"),
                d_2.L("x-IBM1046", "1046"),
                d_2.L("x-IBM1046", "xibm1046"),
                d_2.L("IBM1047", "cp1047"),
                d_2.L("IBM1047", "ibm1047"),
                d_2.L("IBM1047", "1047"),
                d_2.L("x-IBM1098", "cp1098"),
                d_2.L("x-IBM1098", "ibm1098"),
                d_2.L("x-IBM1098", "1098"),
                d_2.L("x-IBM1098", "xibm1098"),
                d_2.L("IBM037", "cp037"),
                d_2.L("IBM037", "ibm037"),
                d_2.L("IBM037", "ebcdiccpus"),
                d_2.L("IBM037", "ebcdiccpca"),
                d_2.L("IBM037", "ebcdiccpwt"),
                d_2.L("IBM037", "ebcdiccpnl"),
                d_2.L("IBM037", "csibm037"),
                d_2.L("IBM037", "csebcdiccpus"),
                d_2.L("IBM037", "csebcdiccpca"),
                d_2.L("IBM037", "csebcdiccpwt"),
                d_2.L("IBM037", "csebcdiccpnl"),
                d_2.L("IBM037", "ibm37"),
                d_2.L("IBM037", "cpibm37"),
                d_2.L("IBM037", "037"),
                d_2.L("x-IBM1025", "cp1025"),
                d_2.L("x-IBM1025", "ibm1025"),
                d_2.L("x-IBM1025", "1025"),
                d_2.L("x-IBM1025", "xibm1025"),
                d_2.L("IBM1026", "cp1026"),
                d_2.L("IBM1026", "ibm1026"),
                d_2.L("IBM1026", "1026"),
                d_2.L("x-IBM1112", "cp1112"),
                d_2.L("x-IBM1112", "ibm1112"),
                d_2.L("x-IBM1112", "1112"),
                d_2.L("x-IBM1112", "xibm1112"),
                d_2.L("x-IBM1122", "cp1122"),
                d_2.L("x-IBM1122", "ibm1122"),
                d_2.L("x-IBM1122", "1122"),
                d_2.L("x-IBM1122", "xibm1122"),
                d_2.L("x-IBM1123", "cp1123"),
                d_2.L("x-IBM1123", "ibm1123"),
                d_2.L("x-IBM1123", "1123"),
                d_2.L("x-IBM1123", "xibm1123"),
                d_2.L("x-IBM1124", "cp1124"),
                d_2.L("x-IBM1124", "ibm1124"),
                d_2.L("x-IBM1124", "1124"),
                d_2.L("x-IBM1124", "xibm1124"),
                d_2.L("x-IBM1129", "cp1129"),
                d_2.L("x-IBM1129", "ibm1129"),
                d_2.L("x-IBM1129", "1129"),
                d_2.L("x-IBM1129", "xibm1129"),
                d_2.L("IBM273", "cp273"),
                d_2.L("IBM273", "ibm273"),
                d_2.L("IBM273", "273"),
                d_2.L("IBM277", "cp277"),
                d_2.L("IBM277", "ibm277"),
                d_2.L("IBM277", "277"),
                d_2.L("IBM278", "cp278"),
                d_2.L("IBM278", "ibm278"),
                d_2.L("IBM278", "278"),
                d_2.L("IBM278", "ebcdicsv"),
                d_2.L("IBM278", "ebcdiccpse"),
                d_2.L("IBM278", "csibm278"),
                d_2.L("IBM280", "cp280"),
                d_2.L("IBM280", "ibm280"),
                d_2.L("IBM280", "280"),
                d_2.L("IBM284", "cp284"),
                d_2.L("IBM284", "ibm284"),
                d_2.L("IBM284", "284"),
                d_2.L("IBM284", "csibm284"),
                d_2.L("IBM284", "cpibm284"),
                d_2.L("IBM285", "cp285"),
                d_2.L("IBM285", "ibm285"),
                d_2.L("IBM285", "285"),
                d_2.L("IBM285", "ebcdiccpgb"),
                d_2.L("IBM285", "ebcdicgb"),
                d_2.L("IBM285", "csibm285"),
                d_2.L("IBM285", "cpibm285"),
                d_2.L("IBM297", "cp297"),
                d_2.L("IBM297", "ibm297"),
                d_2.L("IBM297", "297"),
                d_2.L("IBM297", "ebcdiccpfr"),
                d_2.L("IBM297", "cpibm297"),
                d_2.L("IBM297", "csibm297"),
                d_2.L("IBM420", "cp420"),
                d_2.L("IBM420", "ibm420"),
                d_2.L("IBM420", "ebcdiccpar1"),
                d_2.L("IBM420", "420"),
                d_2.L("IBM420", "csibm420"),
                d_2.L("IBM424", "cp424"),
                d_2.L("IBM424", "ibm424"),
                d_2.L("IBM424", "424"),
                d_2.L("IBM424", "ebcdiccphe"),
                d_2.L("IBM424", "csibm424"),
                d_2.L("IBM500", "cp500"),
                d_2.L("IBM500", "ibm500"),
                d_2.L("IBM500", "500"),
                d_2.L("IBM500", "ebcdiccpch"),
                d_2.L("IBM500", "ebcdiccpbh"),
                d_2.L("IBM500", "csibm500"),
                d_2.L("x-IBM833", "cp833"),
                d_2.L("x-IBM833", "ibm833"),
                d_2.L("x-IBM833", "833"),
                d_2.L("x-IBM833", "xibm833"),
                d_2.L("IBM-Thai", "cp838"),
                d_2.L("IBM-Thai", "ibm838"),
                d_2.L("IBM-Thai", "838"),
                d_2.L("IBM-Thai", "ibmthai"),
                d_2.L("IBM870", "cp870"),
                d_2.L("IBM870", "ibm870"),
                d_2.L("IBM870", "870"),
                d_2.L("IBM870", "ebcdiccproece"),
                d_2.L("IBM870", "ebcdiccpyu"),
                d_2.L("IBM870", "csibm870"),
                d_2.L("IBM871", "cp871"),
                d_2.L("IBM871", "ibm871"),
                d_2.L("IBM871", "871"),
                d_2.L("IBM871", "ebcdiccpis"),
                d_2.L("IBM871", "csibm871"),
                d_2.L("x-IBM875", "cp875"),
                d_2.L("x-IBM875", "ibm875"),
                d_2.L("x-IBM875", "875"),
                d_2.L("x-IBM875", "xibm875"),
                d_2.L("IBM918", "cp918"),
                d_2.L("IBM918", "ibm918"),
                d_2.L("IBM918", "918"),
                d_2.L("IBM918", "ebcdiccpar2"),
                d_2.L("x-IBM922", "cp922"),
                d_2.L("x-IBM922", "ibm922"),
                d_2.L("x-IBM922", "922"),
                d_2.L("x-IBM922", "xibm922"),
                d_2.L("x-IBM1097", "cp1097"),
                d_2.L("x-IBM1097", "ibm1097"),
                d_2.L("x-IBM1097", "1097"),
                d_2.L("x-IBM1097", "xibm1097"),
                d_2.L("x-IBM949", "cp949"),
                d_2.L("x-IBM949", "ibm949"),
                d_2.L("x-IBM949", "949"),
                d_2.L("x-IBM949", "xibm949"),
                d_2.L("x-IBM949C", "cp949c"),
                d_2.L("x-IBM949C", "ibm949c"),
                d_2.L("x-IBM949C", "949c"),
                d_2.L("x-IBM949C", "xibm949c"),
                d_2.L("x-IBM939", "cp939"),
                d_2.L("x-IBM939", "ibm939"),
                d_2.L("x-IBM939", "939"),
                d_2.L("x-IBM939", "xibm939"),
                d_2.L("x-IBM1381", "cp1381"),
                d_2.L("x-IBM1381", "ibm1381"),
                d_2.L("x-IBM1381", "1381"),
                d_2.L("x-IBM1381", "xibm1381"),
                d_2.L("x-IBM1383", "cp1383"),
                d_2.L("x-IBM1383", "ibm1383"),
                d_2.L("x-IBM1383", "1383"),
                d_2.L("x-IBM1383", "ibmeuccn"),
                d_2.L("x-IBM1383", "cpeuccn"),
                d_2.L("x-IBM1383", "xibm1383"),
                d_2.L("x-IBM970", "cp970"),
                d_2.L("x-IBM970", "ibm970"),
                d_2.L("x-IBM970", "ibmeuckr"),
                d_2.L("x-IBM970", "970"),
                d_2.L("x-IBM970", "xibm970"),
                d_2.L("x-IBM29626C", "cp29626c"),
                d_2.L("x-IBM29626C", "ibm29626c"),
                d_2.L("x-IBM29626C", "29626c"),
                d_2.L("x-IBM29626C", "ibmeucjp"),
                d_2.L("x-IBM29626C", "xibm29626c"),
                d_2.L("IBM01140", "cp1140"),
                d_2.L("IBM01140", "ccsid01140"),
                d_2.L("IBM01140", "cp01140"),
                d_2.L("IBM01140", "1140"),
                d_2.L("IBM01140", "ebcdicus037+euro"),
                d_2.L("IBM01140", "ibm1140"),
                d_2.L("IBM01140", "ibm01140"),
                d_2.L("IBM01141", "cp1141"),
                d_2.L("IBM01141", "ccsid01141"),
                d_2.L("IBM01141", "cp01141"),
                d_2.L("IBM01141", "1141"),
                d_2.L("IBM01141", "ebcdicde273+euro"),
                d_2.L("IBM01141", "ibm1141"),
                d_2.L("IBM01141", "ibm01141"),
                d_2.L("IBM01142", "cp1142"),
                d_2.L("IBM01142", "ccsid01142"),
                d_2.L("IBM01142", "cp01142"),
                d_2.L("IBM01142", "1142"),
                d_2.L("IBM01142", "ebcdicno277+euro"),
                d_2.L("IBM01142", "ebcdicdk277+euro"),
                d_2.L("IBM01142", "ibm1142"),
                d_2.L("IBM01142", "ibm01142"),
                d_2.L("IBM01143", "cp1143"),
                d_2.L("IBM01143", "ccsid01143"),
                d_2.L("IBM01143", "cp01143"),
                d_2.L("IBM01143", "1143"),
                d_2.L("IBM01143", "ebcdicfi278+euro"),
                d_2.L("IBM01143", "ebcdicse278+euro"),
                d_2.L("IBM01143", "ibm1143"),
                d_2.L("IBM01143", "ibm01143"),
                d_2.L("IBM01144", "cp1144"),
                d_2.L("IBM01144", "ccsid01144"),
                d_2.L("IBM01144", "cp01144"),
                d_2.L("IBM01144", "1144"),
                d_2.L("IBM01144", "ebcdicit280+euro"),
                d_2.L("IBM01144", "ibm1144"),
                d_2.L("IBM01144", "ibm01144"),
                d_2.L("IBM01145", "cp1145"),
                d_2.L("IBM01145", "ccsid01145"),
                d_2.L("IBM01145", "cp01145"),
                d_2.L("IBM01145", "1145"),
                d_2.L("IBM01145", "ebcdices284+euro"),
                d_2.L("IBM01145", "ibm1145"),
                d_2.L("IBM01145", "ibm01145"),
                d_2.L("IBM01146", "cp1146"),
                d_2.L("IBM01146", "ccsid01146"),
                d_2.L("IBM01146", "cp01146"),
                d_2.L("IBM01146", "1146"),
                d_2.L("IBM01146", "ebcdicgb285+euro"),
                d_2.L("IBM01146", "ibm1146"),
                d_2.L("IBM01146", "ibm01146"),
                d_2.L("IBM01147", "cp1147"),
                d_2.L("IBM01147", "ccsid01147"),
                d_2.L("IBM01147", "cp01147"),
                d_2.L("IBM01147", "1147"),
                d_2.L("IBM01147", "ebcdicfr277+euro"),
                d_2.L("IBM01147", "ibm1147"),
                d_2.L("IBM01147", "ibm01147"),
                d_2.L("IBM01148", "cp1148"),
                d_2.L("IBM01148", "ccsid01148"),
                d_2.L("IBM01148", "cp01148"),
                d_2.L("IBM01148", "1148"),
                d_2.L("IBM01148", "ebcdicinternational500+euro"),
                d_2.L("IBM01148", "ibm1148"),
                d_2.L("IBM01148", "ibm01148"),
                d_2.L("IBM01149", "cp1149"),
                d_2.L("IBM01149", "ccsid01149"),
                d_2.L("IBM01149", "cp01149"),
                d_2.L("IBM01149", "1149"),
                d_2.L("IBM01149", "ebcdics871+euro"),
                d_2.L("IBM01149", "ibm1149"),
                d_2.L("IBM01149", "ibm01149"),
                d_2.L("IBM290", "cp290"),
                d_2.L("IBM290", "ibm290"),
                d_2.L("IBM290", "csibm290"),
                d_2.L("IBM290", "ebcdicjpkana"),
                d_2.L("IBM290", "290"),
                d_2.L("x-IBM1166", "cp1166"),
                d_2.L("x-IBM1166", "ibm1166"),
                d_2.L("x-IBM1166", "1166"),
                d_2.L("x-IBM1166", "xibm1166"),
                d_2.L("x-IBM300", "cp300"),
                d_2.L("x-IBM300", "ibm300"),
                d_2.L("x-IBM300", "300"),
                d_2.L("x-IBM300", "xibm300"),
                d_2.L("x-MacRoman", "macroman"),
                d_2.L("x-MacRoman", "xmacroman"),
                d_2.L("x-MacCentralEurope", "maccentraleurope"),
                d_2.L("x-MacCentralEurope", "xmaccentraleurope"),
                d_2.L("x-MacCroatian", "maccroatian"),
                d_2.L("x-MacCroatian", "xmaccroatian"),
                d_2.L("x-MacGreek", "macgreek"),
                d_2.L("x-MacGreek", "xmacgreek"),
                d_2.L("x-MacCyrillic", "maccyrillic"),
                d_2.L("x-MacCyrillic", "xmaccyrillic"),
                d_2.L("x-MacUkraine", "macukraine"),
                d_2.L("x-MacUkraine", "xmacukraine"),
                d_2.L("x-MacTurkish", "macturkish"),
                d_2.L("x-MacTurkish", "xmacturkish"),
                d_2.L("x-MacArabic", "macarabic"),
                d_2.L("x-MacArabic", "xmacarabic"),
                d_2.L("x-MacHebrew", "machebrew"),
                d_2.L("x-MacHebrew", "xmachebrew"),
                d_2.L("x-MacIceland", "maciceland"),
                d_2.L("x-MacIceland", "xmaciceland"),
                d_2.L("x-MacRomania", "macromania"),
                d_2.L("x-MacRomania", "xmacromania"),
                d_2.L("x-MacThai", "macthai"),
                d_2.L("x-MacThai", "xmacthai"),
                d_2.L("x-MacSymbol", "macsymbol"),
                d_2.L("x-MacSymbol", "xmacsymbol"),
                d_2.L("x-MacDingbat", "macdingbat"),
                d_2.L("x-MacDingbat", "xmacdingbat")
        );
    }

    // Each kind yields a different lazily created value.
    @Override
    public final Object invoke() {
        // Every case either returns or throws, so no branch falls through into the next one. A
        // case added without a return or throw would run into the following case and hand back
        // that case's value instead. Kinds 12, 18, 19 and 26 give the same Unit result but keep
        // separate labels.
        switch (this.kind) {
            // Kinds 0 and 2 form a pair of boolean defaults: kind 0 answers true and kind 2
            // answers false, and each first touches its own holder field.
            case 0:
                {
                    // Reading the field makes sure its holder class is initialised.
                    LocalEntry holder = EnabledLocal.holder;
                    // The answer is the constant TRUE whatever the holder field contains, so every
                    // invocation of kind 0 gives the same Boolean object.
                    return Boolean.TRUE;
                }
            case 1:
                // A new IntHolder is built on each call, so two consumers of this kind never share
                // one instance. Kind 7 builds the same type starting from 0 instead of 48.
                return new IntHolder(48);
            case 2:
                {
                    // Mirrors kind 0 but reads a field of type LocalKey rather than LocalEntry,
                    // and answers FALSE. Both kinds give the same constant on every call.
                    LocalKey holder = DisabledLocal.holder;
                    return Boolean.FALSE;
                }
            case 3:
                // Unlike kinds 5 and 6, which construct a new object per call, this returns the
                // one static instance, so every consumer of kind 3 receives the very same object.
                return SharedDefault.instance;
            case 4:
                // Every call yields a different random UUID, which the Java API creates as a
                // version 4 identifier. The value therefore stays fixed for a consumer only if
                // that consumer keeps its first result rather than invoking again.
                return UUID.randomUUID();
            case 5:
                // A fresh DefaultState per call. As with kind 6, nothing links instances produced
                // by separate invocations.
                return new DefaultState();
            case 6:
                // Same shape as kind 5 but for DefaultConfig: one new object per call, never
                // shared between consumers of this kind.
                return new DefaultConfig();
            case 7:
                // Same type as kind 1, but the holder starts at 0 rather than 48, and again each
                // call gets its own instance.
                return new IntHolder(0);
            case 8:
                // Returns a static field, so the result is whatever ThemeDefaults holds at the
                // moment invoke runs. Each call gives the same reference for as long as that field
                // is not reassigned.
                return ThemeDefaults.defaultValue;
            case 9:
                {
                    // The fifteen styles run through display, headline, title, body and label,
                    // with three sizes each. Each token field is read once into a local, so the
                    // first and second halves of the constructor call receive identical
                    // references. The order, display large first and label small last in each
                    // half, must follow the constructor's parameters, because all thirty arguments
                    // have the same static type and a swapped pair would still compile.
                    TextAppearance displayLarge = TypeScaleTokens.displayLarge;
                    TextAppearance displayMedium = TypeScaleTokens.displayMedium;
                    TextAppearance displaySmall = TypeScaleTokens.displaySmall;
                    TextAppearance headlineLarge = TypeScaleTokens.headlineLarge;
                    TextAppearance headlineMedium = TypeScaleTokens.headlineMedium;
                    TextAppearance headlineSmall = TypeScaleTokens.headlineSmall;
                    TextAppearance titleLarge = TypeScaleTokens.titleLarge;
                    TextAppearance titleMedium = TypeScaleTokens.titleMedium;
                    TextAppearance titleSmall = TypeScaleTokens.titleSmall;
                    TextAppearance bodyLarge = TypeScaleTokens.bodyLarge;
                    TextAppearance bodyMedium = TypeScaleTokens.bodyMedium;
                    TextAppearance bodySmall = TypeScaleTokens.bodySmall;
                    TextAppearance labelLarge = TypeScaleTokens.labelLarge;
                    TextAppearance labelMedium = TypeScaleTokens.labelMedium;
                    TextAppearance labelSmall = TypeScaleTokens.labelSmall;
                    // Every style is passed twice.
                    return new TypeScale(displayLarge, displayMedium, displaySmall, headlineLarge, headlineMedium,
                            headlineSmall, titleLarge, titleMedium, titleSmall, bodyLarge, bodyMedium, bodySmall,
                            labelLarge, labelMedium, labelSmall, displayLarge, displayMedium, displaySmall,
                            headlineLarge, headlineMedium, headlineSmall, titleLarge, titleMedium, titleSmall,
                            bodyLarge, bodyMedium, bodySmall, labelLarge, labelMedium, labelSmall);
                }
            case 10:
                // A new EntryRegistry per call, so each consumer of kind 10 gets its own registry
                // object rather than a shared one.
                return new EntryRegistry();
            case 11:
                // This kind never yields a value. Invoking it throws an IllegalStateException
                // whose message names the missing lifecycle-owner local, so a read that falls back
                // to this provider fails at the point of that read.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 12:
                // Kinds 12, 18, 19 and 26 all return the single Unit instance, so results of these
                // kinds are the same object as each other.
                return Unit.INSTANCE;
            case 13:
                // Kinds 13 to 17 each look up a charset by its standard name on every call. No
                // result is kept here, so repeated invocations repeat the lookup. UTF-8, US-ASCII,
                // ISO-8859-1 and UTF-16 are among the charsets every Java platform is required to
                // support.
                return CharsetLookup.forName("UTF-8");
            case 14:
                return CharsetLookup.forName("US-ASCII");
            case 15:
                return CharsetLookup.forName("ISO-8859-1");
            case 16:
                return CharsetLookup.forName("UTF-16");
            case 17:
                // UTF-32 ends the run of charset kinds. None of kinds 13 to 17 goes through the
                // alias tables of kinds 24 and 25: each passes its canonical name straight to the
                // lookup.
                return CharsetLookup.forName("UTF-32");
            case 18:
                return Unit.INSTANCE;
            case 19:
                return Unit.INSTANCE;
            case 20:
                // A fresh ArrayList per call, as in kinds 22 and 23, so lists handed to different
                // consumers are never the same object, and adding to one leaves the others
                // unchanged.
                return new ArrayList<>();
            case 21:
                // A LinkedHashSet drops duplicate elements yet iterates in insertion order. For
                // example, adding "b", "a", "b" leaves two elements that come back as "b" then
                // "a".
                return new LinkedHashSet<>();
            case 22:
                // Kinds 22 and 23 repeat kind 20 exactly: each call gives a new, separate
                // ArrayList.
                return new ArrayList<>();
            case 23:
                return new ArrayList<>();
            case 24:
                // Pairs here are written alias first and canonical name second, for example
                // ("latin1", "ISO-8859-1"), the reverse of extendedAliases. Aliases take the same
                // form there: lowercase with hyphens and underscores dropped, so canonical
                // "UTF-16LE" has alias "utf16le". Several aliases share one canonical name, and
                // close spellings lead to different targets. "unicode" leads to "UTF-16",
                // "unicodelittle" to "x-UTF-16LE-BOM" and "unicodelittleunmarked" to "UTF-16LE".
                // The alias "default" leads to "US-ASCII".
                return kotlin.collections.v0_2.g(new Pair<>("utf8", "UTF-8"), new Pair<>("unicode11utf8", "UTF-8"),
                        new Pair<>("unicodebig", "UTF-16"), new Pair<>("unicode", "UTF-16"),
                        new Pair<>("utf16", "UTF-16"), new Pair<>("utf16le", "UTF-16LE"),
                        new Pair<>("xutf16le", "UTF-16LE"), new Pair<>("unicodelittleunmarked", "UTF-16LE"),
                        new Pair<>("utf16be", "UTF-16BE"), new Pair<>("xutf16be", "UTF-16BE"),
                        new Pair<>("unicodebigunmarked", "UTF-16BE"), new Pair<>("iso10646ucs2", "UTF-16BE"),
                        new Pair<>("xutf16lebom", "x-UTF-16LE-BOM"), new Pair<>("unicodelittle", "x-UTF-16LE-BOM"),
                        new Pair<>("utf32", "UTF-32"), new Pair<>("utf32le", "UTF-32LE"),
                        new Pair<>("xutf32le", "UTF-32LE"), new Pair<>("utf32lebom", "X-UTF-32LE-BOM"),
                        new Pair<>("xutf32lebom", "X-UTF-32LE-BOM"), new Pair<>("utf32be", "UTF-32BE"),
                        new Pair<>("xutf32be", "UTF-32BE"), new Pair<>("utf32bebom", "X-UTF-32BE-BOM"),
                        new Pair<>("xutf32bebom", "X-UTF-32BE-BOM"), new Pair<>("csisolatin1", "ISO-8859-1"),
                        new Pair<>("88591", "ISO-8859-1"), new Pair<>("ibm819", "ISO-8859-1"),
                        new Pair<>("819", "ISO-8859-1"), new Pair<>("iso88591:1987", "ISO-8859-1"),
                        new Pair<>("iso88591", "ISO-8859-1"), new Pair<>("latin1", "ISO-8859-1"),
                        new Pair<>("cp819", "ISO-8859-1"), new Pair<>("l1", "ISO-8859-1"),
                        new Pair<>("isoir100", "ISO-8859-1"), new Pair<>("csisolatin2", "ISO-8859-2"),
                        new Pair<>("912", "ISO-8859-2"), new Pair<>("88592", "ISO-8859-2"),
                        new Pair<>("cp912", "ISO-8859-2"), new Pair<>("ibm912", "ISO-8859-2"),
                        new Pair<>("latin2", "ISO-8859-2"), new Pair<>("l2", "ISO-8859-2"),
                        new Pair<>("iso88592", "ISO-8859-2"), new Pair<>("isoir101", "ISO-8859-2"),
                        new Pair<>("csisolatin4", "ISO-8859-4"), new Pair<>("914", "ISO-8859-4"),
                        new Pair<>("88594", "ISO-8859-4"), new Pair<>("cp914", "ISO-8859-4"),
                        new Pair<>("ibm914", "ISO-8859-4"), new Pair<>("latin4", "ISO-8859-4"),
                        new Pair<>("l4", "ISO-8859-4"), new Pair<>("iso88594", "ISO-8859-4"),
                        new Pair<>("iso88594:1988", "ISO-8859-4"), new Pair<>("isoir110", "ISO-8859-4"),
                        new Pair<>("csisolatincyrillic", "ISO-8859-5"), new Pair<>("915", "ISO-8859-5"),
                        new Pair<>("88595", "ISO-8859-5"), new Pair<>("cp915", "ISO-8859-5"),
                        new Pair<>("ibm915", "ISO-8859-5"), new Pair<>("iso88595", "ISO-8859-5"),
                        new Pair<>("iso88595:1988", "ISO-8859-5"), new Pair<>("isoir144", "ISO-8859-5"),
                        new Pair<>("cyrillic", "ISO-8859-5"), new Pair<>("iso88597:1987", "ISO-8859-7"),
                        new Pair<>("813", "ISO-8859-7"), new Pair<>("ecma118", "ISO-8859-7"),
                        new Pair<>("greek", "ISO-8859-7"), new Pair<>("greek8", "ISO-8859-7"),
                        new Pair<>("ibm813", "ISO-8859-7"), new Pair<>("cp813", "ISO-8859-7"),
                        new Pair<>("88597", "ISO-8859-7"), new Pair<>("iso88597", "ISO-8859-7"),
                        new Pair<>("isoir126", "ISO-8859-7"), new Pair<>("elot928", "ISO-8859-7"),
                        new Pair<>("csisolatingreek", "ISO-8859-7"), new Pair<>("suneugreek", "ISO-8859-7"),
                        new Pair<>("csisolatin5", "ISO-8859-9"), new Pair<>("920", "ISO-8859-9"),
                        new Pair<>("88599", "ISO-8859-9"), new Pair<>("cp920", "ISO-8859-9"),
                        new Pair<>("ibm920", "ISO-8859-9"), new Pair<>("l5", "ISO-8859-9"),
                        new Pair<>("iso88599", "ISO-8859-9"), new Pair<>("isoir148", "ISO-8859-9"),
                        new Pair<>("latin5", "ISO-8859-9"), new Pair<>("iso885913", "ISO-8859-13"),
                        new Pair<>("885913", "ISO-8859-13"), new Pair<>("csisolatin0", "ISO-8859-15"),
                        new Pair<>("csisolatin9", "ISO-8859-15"), new Pair<>("923", "ISO-8859-15"),
                        new Pair<>("cp923", "ISO-8859-15"), new Pair<>("ibm923", "ISO-8859-15"),
                        new Pair<>("latin0", "ISO-8859-15"), new Pair<>("latin9", "ISO-8859-15"),
                        new Pair<>("iso885915", "ISO-8859-15"), new Pair<>("iso885915fdis", "ISO-8859-15"),
                        new Pair<>("csiso885915", "ISO-8859-15"), new Pair<>("l9", "ISO-8859-15"),
                        new Pair<>("885915", "ISO-8859-15"), new Pair<>("latin10", "ISO-8859-16"),
                        new Pair<>("iso885916", "ISO-8859-16"), new Pair<>("isoir226", "ISO-8859-16"),
                        new Pair<>("csiso885916", "ISO-8859-16"), new Pair<>("iso885916:2001", "ISO-8859-16"),
                        new Pair<>("l10", "ISO-8859-16"), new Pair<>("windows1250", "windows-1250"),
                        new Pair<>("ms1250", "windows-1250"), new Pair<>("cp1250", "windows-1250"),
                        new Pair<>("cp5346", "windows-1250"), new Pair<>("ansi1251", "windows-1251"),
                        new Pair<>("windows1251", "windows-1251"), new Pair<>("cp1251", "windows-1251"),
                        new Pair<>("cp5347", "windows-1251"), new Pair<>("ibm1251", "windows-1251"),
                        new Pair<>("ms1251", "windows-1251"), new Pair<>("ibm1252", "windows-1252"),
                        new Pair<>("windows1252", "windows-1252"), new Pair<>("cp1252", "windows-1252"),
                        new Pair<>("cp5348", "windows-1252"), new Pair<>("ms1252", "windows-1252"),
                        new Pair<>("windows1253", "windows-1253"), new Pair<>("ms1253", "windows-1253"),
                        new Pair<>("cp1253", "windows-1253"), new Pair<>("cp5349", "windows-1253"),
                        new Pair<>("windows1254", "windows-1254"), new Pair<>("ms1254", "windows-1254"),
                        new Pair<>("cp1254", "windows-1254"), new Pair<>("cp5350", "windows-1254"),
                        new Pair<>("windows1257", "windows-1257"), new Pair<>("ms1257", "windows-1257"),
                        new Pair<>("cp1257", "windows-1257"), new Pair<>("cp5353", "windows-1257"),
                        new Pair<>("cspc8codepage437", "IBM437"), new Pair<>("437", "IBM437"),
                        new Pair<>("cp437", "IBM437"), new Pair<>("ibm437", "IBM437"),
                        new Pair<>("windows437", "IBM437"), new Pair<>("737", "x-IBM737"),
                        new Pair<>("ibm737", "x-IBM737"), new Pair<>("xibm737", "x-IBM737"),
                        new Pair<>("cp737", "x-IBM737"), new Pair<>("775", "IBM775"), new Pair<>("ibm775", "IBM775"),
                        new Pair<>("cp775", "IBM775"), new Pair<>("cspc850multilingual", "IBM850"),
                        new Pair<>("850", "IBM850"), new Pair<>("ibm850", "IBM850"), new Pair<>("cp850", "IBM850"),
                        new Pair<>("cspcp852", "IBM852"), new Pair<>("852", "IBM852"), new Pair<>("ibm852", "IBM852"),
                        new Pair<>("cp852", "IBM852"), new Pair<>("cspcp855", "IBM855"), new Pair<>("855", "IBM855"),
                        new Pair<>("ibm855", "IBM855"), new Pair<>("cp855", "IBM855"), new Pair<>("csibm857", "IBM857"),
                        new Pair<>("857", "IBM857"), new Pair<>("ibm857", "IBM857"), new Pair<>("cp857", "IBM857"),
                        new Pair<>("858", "IBM00858"), new Pair<>("ibm858", "IBM00858"),
                        new Pair<>("cp858", "IBM00858"), new Pair<>("cp00858", "IBM00858"),
                        new Pair<>("ccsid00858", "IBM00858"), new Pair<>("ibm00858", "IBM00858"),
                        new Pair<>("pcmultilingual850+euro", "IBM00858"), new Pair<>("cspc862latinhebrew", "IBM862"),
                        new Pair<>("csibm862", "IBM862"), new Pair<>("862", "IBM862"), new Pair<>("ibm862", "IBM862"),
                        new Pair<>("cp862", "IBM862"), new Pair<>("csibm866", "IBM866"), new Pair<>("866", "IBM866"),
                        new Pair<>("ibm866", "IBM866"), new Pair<>("cp866", "IBM866"), new Pair<>("ibm874", "x-IBM874"),
                        new Pair<>("xibm874", "x-IBM874"), new Pair<>("cp874", "x-IBM874"),
                        new Pair<>("874", "x-IBM874"), new Pair<>("ascii", "US-ASCII"),
                        new Pair<>("usascii", "US-ASCII"), new Pair<>("ascii7", "US-ASCII"),
                        new Pair<>("us", "US-ASCII"), new Pair<>("ibm367", "US-ASCII"), new Pair<>("cp367", "US-ASCII"),
                        new Pair<>("iso646us", "US-ASCII"), new Pair<>("csascii", "US-ASCII"),
                        new Pair<>("646", "US-ASCII"), new Pair<>("ansix341986", "US-ASCII"),
                        new Pair<>("ansix3.41986", "US-ASCII"), new Pair<>("ansix3.41968", "US-ASCII"),
                        new Pair<>("iso646.irv:1983", "US-ASCII"), new Pair<>("iso646.irv:1991", "US-ASCII"),
                        new Pair<>("isoir6", "US-ASCII"), new Pair<>("default", "US-ASCII"),
                        new Pair<>("koi8r", "KOI8-R"), new Pair<>("koi8", "KOI8-R"), new Pair<>("cskoi8r", "KOI8-R"),
                        new Pair<>("koi8u", "KOI8-U"), new Pair<>("cesu8", "CESU-8"), new Pair<>("cscesu8", "CESU-8"),
                        new Pair<>("gb2312", "GB2312"), new Pair<>("gb231280", "GB2312"),
                        new Pair<>("gb23121980", "GB2312"), new Pair<>("euccn", "GB2312"),
                        new Pair<>("xeuccn", "GB2312"), new Pair<>("jis0201", "JIS_X0201"),
                        new Pair<>("jisx0201", "JIS_X0201"), new Pair<>("x0201", "JIS_X0201"),
                        new Pair<>("cshalfwidthkatakana", "JIS_X0201"), new Pair<>("jis0208", "x-JIS0208"),
                        new Pair<>("jisc62261983", "x-JIS0208"), new Pair<>("isoir87", "x-JIS0208"),
                        new Pair<>("x0208", "x-JIS0208"), new Pair<>("jisx02081983", "x-JIS0208"),
                        new Pair<>("csiso87jisx0208", "x-JIS0208"), new Pair<>("xjis0208", "x-JIS0208"),
                        new Pair<>("jis0212", "JIS_X0212-1990"), new Pair<>("jisx02121990", "JIS_X0212-1990"),
                        new Pair<>("x0212", "JIS_X0212-1990"), new Pair<>("isoir159", "JIS_X0212-1990"),
                        new Pair<>("csiso159jisx02121990", "JIS_X0212-1990"), new Pair<>("eucjp", "EUC-JP"),
                        new Pair<>("eucjis", "EUC-JP"), new Pair<>("extendedunixcodepackedformatforjapanese", "EUC-JP"),
                        new Pair<>("cseucpkdfmtjapanese", "EUC-JP"), new Pair<>("xeucjp", "EUC-JP"),
                        new Pair<>("eucjplinux", "x-euc-jp-linux"), new Pair<>("xeucjplinux", "x-euc-jp-linux"),
                        new Pair<>("eucjpsolaris", "x-eucJP-Open"), new Pair<>("eucjpopen", "x-eucJP-Open"),
                        new Pair<>("xeucjpopen", "x-eucJP-Open"), new Pair<>("euckr", "EUC-KR"),
                        new Pair<>("ksc5601", "EUC-KR"), new Pair<>("ksc56011987", "EUC-KR"),
                        new Pair<>("cseuckr", "EUC-KR"), new Pair<>("5601", "EUC-KR"));
            case 25:
                // Kind 25 delegates to extendedAliases, so together with kind 24 this class yields
                // two separate alias tables. The extended table is built afresh each time this
                // kind is invoked.
                return extendedAliases();
            case 26:
                // Kind 26 returns Unit, exactly like kinds 12, 18 and 19.
                return Unit.INSTANCE;
            case 27:
                // Both arrays hold a single 0 and are created anew on each call, so a consumer
                // that writes into them does not change what later invocations return.
                return new IndexArrays(new int[]{0}, new int[]{0});
            case 28:
                {
                    // Like kind 11, this kind has no value to give. After fail is called, the
                    // throw ends the block, so the case completes by exception whatever fail
                    // itself does, and it never reaches the default branch.
                    RuntimeErrors.fail("Unexpected call to default provider");
                    throw new UnreachableError(0);
                }
            default:
                {
                    // Any kind outside 0 to 28 arrives here. Reading the static field initialises
                    // its class, yet the method answers null, so a caller with an unlisted kind
                    // receives null rather than an exception and must check for it before using
                    // the value.
                    RuntimeValue value = RuntimeDefaults.value;
                    return null;
                }
        }
    }
}
