package app.legacy;

/**
 * Declares no members; all behavior comes from RevealBase.
 */
@Deprecated
public class LegacyAliasSecond extends app.reveal.RevealBase {
}
