package app.legacy;

/**
 * Declares no members; all behavior comes from RevealAnimations.
 */
@Deprecated
public class LegacyAliasSecond extends app.reveal.RevealAnimations {
}
