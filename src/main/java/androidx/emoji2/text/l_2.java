package androidx.emoji2.text;

/** The assessments module: its provision (the assessments API) is made by AssessmentProviderFactory. */
public final class l_2 {
}
