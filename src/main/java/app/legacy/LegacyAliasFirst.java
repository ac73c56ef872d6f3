package app.legacy;

/**
 * Declares no members; all behavior comes from AppCompatActivity.
 */
@Deprecated
public class LegacyAliasFirst extends androidx.appcompat.app.AppCompatActivity {
}
