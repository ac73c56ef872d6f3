package app.legacy;

/**
 * Declares no members; all behavior comes from AliasedBase.
 */
@Deprecated
public class LegacyAliasFirst extends app.base.AliasedBase {
}
