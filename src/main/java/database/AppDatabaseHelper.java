/*
 * Creates and migrates the app's local SQLite schema through SQLiteOpenHelper, under a fixed file
 * name and schema version 25. A new database gets six tables built inline in onCreate, followed by
 * the grouped helper methods. An existing database with a lower stored version goes through
 * onUpgrade, which reruns the helpers whatever the version numbers are and then adds columns with
 * ALTER TABLE. Several helpers use plain CREATE TABLE inside try blocks. A table that already
 * exists makes its statement throw, and where that swallowed exception lands decides which later
 * statements still run.
 */
package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class AppDatabaseHelper extends SQLiteOpenHelper {

    /**
     * The framework compares 25 with the version stored in the file. It calls onCreate for a new
     * file and onUpgrade when the stored version is lower, so raising this number is what makes
     * existing installs run onUpgrade. A higher stored version reaches the default onDowngrade,
     * which throws.
     */
    public AppDatabaseHelper(Context context) {
        super(context, "MyDBName15.db", null, 25);
    }

    /**
     * Runs once for a brand-new file, so the plain CREATE TABLE statements here cannot meet
     * existing tables. The ticket table is built with every column that the ALTER steps in
     * onUpgrade add. Fresh and upgraded databases therefore end with the same ticket columns.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // INTEGER primary key makes ID an alias of the SQLite rowid, so an insert without an ID
        // gets the next free number.
        db.execSQL(" CREATE TABLE " + " cityFrom (" + " ID INTEGER primary key , "
                + " seen INTEGER , "
                + " name TEXT)");
        db.execSQL(" CREATE TABLE " + " cityTo (" + " ID INTEGER primary key , "
                + " seen INTEGER  , "
                + " sourceName TEXT  , "
                + " name TEXT)");
        // No column carries a unique constraint, so the schema allows several cached rows with the
        // same keyApi.
        db.execSQL(" CREATE TABLE " + " apiCached (" + " ID INTEGER primary key , "
                + " keyApi TEXT  , "
                + " stampTime TEXT  , "
                + " conditionApi TEXT  , "
                + " valueApi TEXT  )");
        db.execSQL(" CREATE TABLE " + " question (" + " ID INTEGER primary key , "
                + " Caption TEXT  , "
                + " Description TEXT )");

        db.execSQL(" CREATE TABLE " + " notification (" + " ID INTEGER primary key , "
                + " title TEXT  , "
                + " Description TEXT  , "
                + " dates TEXT  , "
                + " times TEXT  , "
                + " Seen TEXT )");


        db.execSQL(" CREATE TABLE " + " ticket (" + " ID INTEGER primary key , "
                + " companyName TEXT  , "
                + " BaseCompany TEXT  , "
                + " route TEXT  , "
                + " dateMove TEXT  , "
                + " dateMoveReal TEXT  , "
                + " timeMove TEXT  , "
                + " carType TEXT  , "
                + " numberChairs TEXT  , "
                + " payPrice TEXT  , "
                + " TalrilorOrderCode TEXT  , "
                + " ticketNumber TEXT  , "
                + " timeStamps TEXT  , "
                + " userName TEXT  , "
                + " companyTel TEXT  , "
                + " discountCode TEXT  , "
                + " originName TEXT  , "
                + " originCode TEXT  , "
                + " destName TEXT  , "
                + " destCode TEXT  , "
                + " state TEXT )");

        // These helpers are shared with onUpgrade. All but createCoreTables and createInWayTables
        // use CREATE TABLE IF NOT EXISTS without a try, so any failure in those throws straight
        // out of onCreate.
        createCityCharterTables(db);

        createCharterTables(db);

        createCharterNotifyTable(db);

        createContentVersionTable(db);

        createDiscountTable(db);

        createInWayTables(db);

        createCoreTables(db);
    }

    /**
     * Builds the core tables in two try blocks whose exceptions are swallowed. ContentList has its
     * own block, and all other tables share the second. If one statement throws, for example
     * because PacketUser already exists on an upgraded database, every table after it in that
     * block is skipped. PacketNotify uses IF NOT EXISTS, so an existing PacketNotify does not stop
     * the block.
     */
    public void createCoreTables(SQLiteDatabase db) {
        try {
            // ContentList, like most tables in this method, has no primary key, so repeated
            // inserts with the same ID leave duplicate rows.
            db.execSQL(" CREATE TABLE " + " ContentList (" + " ID TEXT  , "
                    + " Title TEXT  , "
                    + " Comment TEXT  , "
                    + " GreenImgUrl TEXT  , "
                    + " GrayImgUrl TEXT )");
        } catch (Exception e) {
        }

        try {
            db.execSQL(" CREATE TABLE IF NOT EXISTS " + " PacketNotify (" + " NotifyID INTEGER  , "
                    + " NotifyTitle TEXT  , "
                    + " NotifyDescription TEXT  , "
                    + " NotifyMaxTimeStamp TEXT  , "
                    + " NotifyMinTimeStamp TEXT  , "
                    + " NotifyShowAlarm TEXT  , "
                    + " NotifySoundPlay TEXT  , "
                    + " NotifyVibration TEXT  , "
                    + " NotifyTypeExecute TEXT  , "
                    + " NotifyLinkExecute TEXT  , "
                    + " NotifyStatus TEXT )");


            db.execSQL(" CREATE TABLE " + " PacketUser (" + " IDUser TEXT  , "
                    + " FullName TEXT  , "
                    + " UserNationalCode TEXT  , "
                    + " UserMobile TEXT  , "
                    + " IsOffice TEXT )");

            db.execSQL(" CREATE TABLE " + " PacketUserRoleList (" + " RoleName TEXT )");

            db.execSQL(" CREATE TABLE " + " OriginList (" + " ID TEXT  , "
                    + " Name TEXT  , "
                    + " IDParcelProvince TEXT  , "
                    + " LatitudeProvince TEXT  , "
                    + " IsTerminal TEXT  , "
                    + " LongitudeProvince TEXT  , "
                    + " NameParcelProvince TEXT )");

            db.execSQL(" CREATE TABLE " + " DestList (" + " ID TEXT  , "
                    + " Name TEXT  , "
                    + " IDParcelProvince TEXT  , "
                    + " LatitudeProvince TEXT  , "
                    + " IsTerminal TEXT  , "
                    + " LongitudeProvince TEXT  , "
                    + " NameParcelProvince TEXT )");

            db.execSQL(" CREATE TABLE " + " ValueList (" + " ID TEXT  , "
                    + " FromValue TEXT  , "
                    + " ToValue TEXT )");

            db.execSQL(" CREATE TABLE " + " WeightList (" + " ID TEXT  , "
                    + " FromWeight TEXT  , "
                    + " ToWeight TEXT )");

            // Width, Height and Length are TEXT, so arithmetic on them in SQL depends on SQLite
            // converting the stored text to numbers.
            db.execSQL(" CREATE TABLE " + " PackageList (" + " ID TEXT  , "
                    + " Title TEXT  , "
                    + " PackageType TEXT  , "
                    + " Width TEXT  , "
                    + " Height TEXT  , "
                    + " Length TEXT  , "
                    + " GreenImgUrl TEXT  , "
                    + " GrayImgUrl TEXT )");

            // ID is an ordinary TEXT column here, not a key. IsDefault is TEXT too, so nothing in
            // the schema limits a user to one default address.
            db.execSQL(" CREATE TABLE " + " UserAddressList (" + " AddressType TEXT  , "
                    + " UserID TEXT  , "
                    + " IsDefault TEXT  , "
                    + " ID TEXT  , "
                    + " FullName TEXT  , "
                    + " NationalCode TEXT  , "
                    + " Mobile TEXT  , "
                    + " Tell TEXT  , "
                    + " Terminals TEXT  , "
                    + " IDTerminals TEXT  , "
                    + " City TEXT  , "
                    + " Province TEXT  , "
                    + " ZipCode TEXT  , "
                    + " Address TEXT  , "
                    + " Latitude TEXT  , "
                    + " Longitude TEXT )");

            // AUTOINCREMENT stops IDs from being reused after rows are deleted, unlike the plain
            // INTEGER primary key tables, at the cost of SQLite's sqlite_sequence bookkeeping.
            db.execSQL(" CREATE TABLE " + " Boxes (" + " ID integer primary key autoincrement  , "
                    + " ContentType TEXT  , "
                    + " Content TEXT  , "
                    + " Weight TEXT  , "
                    + " PackagesBox TEXT  , "
                    + " Value TEXT  , "
                    + " Price TEXT  , "
                    + " Breaking TEXT  , "
                    + " Length TEXT  , "
                    + " Width TEXT  , "
                    + " Height TEXT  , "
                    + " DescContent TEXT  , "
                    + " CityFrom TEXT  , "
                    + " CityTo TEXT  , "
                    + " IDBill TEXT  , "
                    + " IDOriginCity TEXT  , "
                    + " IDDestCity TEXT  , "
                    + " Count TEXT )");

            db.execSQL(" CREATE TABLE " + " CourierVehicleList (" + " ID TEXT  , "
                    + " Name TEXT  , "
                    + " IsActive TEXT  , "
                    + " GreenImgUrl TEXT  , "
                    + " Description TEXT  , "
                    + " MaxWeight TEXT  , "
                    + " GrayImgUrl TEXT )");

            db.execSQL(" CREATE TABLE " + " OrderList (" + " ID TEXT  , "
                    + " Name TEXT  , "
                    + " Description TEXT  , "
                    + " IsActive TEXT )");

            db.execSQL(" CREATE TABLE " + " OrderStatusList (" + " ID TEXT  , "
                    + " BLCode TEXT  , "
                    + " Name TEXT  , "
                    + " Description TEXT  , "
                    + " GreenImgUrl TEXT  , "
                    + " GrayImgUrl TEXT  , "
                    + " IsActive TEXT )");

            // Every column except the autoincrement ID has TEXT affinity, so numbers such as
            // Amount are stored and read back as strings. Sorting them in SQL compares characters,
            // so "100" sorts before "9".
            db.execSQL(" CREATE TABLE " + " PacketInquiry (" + " ID integer primary key autoincrement  , "
                    + " SFullName TEXT , "
                    + " SNationalCode TEXT , "
                    + " SMobile TEXT , "
                    + " STell TEXT , "
                    + " SZipCode TEXT , "
                    + " SAddress TEXT , "
                    + " SParcelCityName TEXT , "
                    + " RFullName TEXT , "
                    + " RNationalCode TEXT , "
                    + " RMobile TEXT , "
                    + " RTell TEXT , "
                    + " RZipCode TEXT , "
                    + " RAddress TEXT , "
                    + " RParcelCityName TEXT , "
                    + " HasPackage TEXT , "
                    + " HasInsurance TEXT , "
                    + " OrderTypeName TEXT , "
                    + " ParcelCompanyName TEXT , "
                    + " SendDate TEXT , "
                    + " CourierVehicleTypeName TEXT , "
                    + " VehicleTypeName TEXT , "
                    + " Comment TEXT , "
                    + " DateRequest TEXT , "
                    + " Amount TEXT , "
                    + " BLCode TEXT , "
                    + " DatePay TEXT , "
                    + " payment TEXT , "
                    + " OriginCourier TEXT , "
                    + " DestCourier TEXT , "
                    + " IsRefund TEXT , "
                    + " RemainingTimeWaiting TEXT , "
                    + " OriginCourierFirstName TEXT , "
                    + " OriginCourierLastName TEXT , "
                    + " OriginCourierMobile TEXT , "
                    + " OriginCourierNationalCode TEXT , "
                    + " OriginCourierCourierVehicleType TEXT , "
                    + " OriginCourierPlateNumber TEXT , "
                    + " OriginCourierDateDispatch TEXT , "
                    + " DestCourierFirstName TEXT , "
                    + " DestCourierLastName TEXT , "
                    + " DestCourierMobile TEXT , "
                    + " DestCourierNationalCode TEXT , "
                    + " DestCourierCourierVehicleType TEXT , "
                    + " DestCourierPlateNumber TEXT , "
                    + " DestCourierDateDispatch TEXT , "
                    + " DeliveryNationalCode TEXT , "
                    + " DeliveryMobile TEXT , "
                    + " DeliveryFullName TEXT , "
                    + " DeliveryDeliveryStatus TEXT , "
                    + " DeliveryDeliveryDate TEXT , "
                    + " IDBill TEXT , "
                    + " OriginCourierText TEXT , "
                    + " DestCourierText TEXT , "
                    + " OrderStatusTypeName TEXT )");

            // ParentID is a TEXT column with no foreign-key constraint, so the schema itself does
            // not tie InquiryBox rows to any parent row.
            db.execSQL(" CREATE TABLE " + " InquiryBox (" + " ID integer primary key autoincrement  , "
                    + " ParentID TEXT  , "
                    + " CountParcel TEXT  , "
                    + " ParcelWeightFrom TEXT  , "
                    + " ParcelWeightTo TEXT  , "
                    + " ParcelValueFrom TEXT  , "
                    + " ParcelValueTo TEXT  , "
                    + " ParcelPackageName TEXT  , "
                    + " IsLiquidAndBreaking TEXT  , "
                    + " Length TEXT  , "
                    + " Width TEXT  , "
                    + " Height TEXT  , "
                    + " Title TEXT )");


            db.execSQL(" CREATE TABLE " + " myContactTable (" + " myContactID integer primary key autoincrement  , "
                    + " myContactTell TEXT  , "
                    + " myContactSMS TEXT  , "
                    + " myContactCall TEXT )");

            db.execSQL(" CREATE TABLE " + " InquiryResend (" + " InquiryResendID integer primary key autoincrement  , "
                    + " TotalSub TEXT  , "
                    + " Insurance TEXT  , "
                    + " OriginCourier TEXT  , "
                    + " DestCourier TEXT  , "
                    + " Packaging TEXT  , "
                    + " TotalMain TEXT  , "
                    + " SourceAddress TEXT  , "
                    + " DestinationAddress TEXT  , "
                    + " ObjectRequest TEXT  , "
                    + " IDBill TEXT )");

            // Pairs of Text and Value keyed by an autoincrement ID that is never reused.
            db.execSQL(" CREATE TABLE " + " TimeList (" + " ID integer primary key autoincrement  , "
                    + " Text TEXT  , "
                    + " Value TEXT )");

        } catch (Exception e) {
        }
    }

    /**
     * IF NOT EXISTS lets this run on both create and upgrade without throwing. ID is a TEXT
     * primary key, so a second insert with the same ID conflicts instead of adding a row.
     */
    public void createContentVersionTable(SQLiteDatabase db) {
        db.execSQL(" CREATE TABLE IF NOT EXISTS " + " ContentVersion (" + " ID TEXT primary key , "
                + " VersionUp TEXT  , "
                + " VersionData TEXT  , "
                + " VersionDown TEXT   )");
    }

    /**
     * Also guarded by IF NOT EXISTS and run with no try, so any other failure propagates out of
     * onCreate or onUpgrade. There is no key, so the same DiscountCode can appear on several rows.
     */
    public void createDiscountTable(SQLiteDatabase db) {
        db.execSQL(" CREATE TABLE IF NOT EXISTS " + " DiscountTable (" + " DiscountCode TEXT  , "
                + " DiscountType TEXT  , "
                + " DiscountValue TEXT  , "
                + " DiscountCharter TEXT  , "
                + " DiscountBusTicket TEXT  , "
                + " DiscountNumberOfUse TEXT  , "
                + " DiscountMinAmount TEXT  , "
                + " DiscountOriginCode TEXT  , "
                + " DiscountOriginName TEXT  , "
                + " DiscountDestCode TEXT  , "
                + " DiscountDestName TEXT  , "
                + " DiscountCompanyList TEXT  , "
                + " DiscountFormat TEXT  , "
                + " DiscountUseByCompany TEXT   )");
    }

    // InWay tables
    public void createInWayTables(SQLiteDatabase db) {

        // All six InWay tables use plain CREATE TABLE inside one try block. Once InWayInquiry
        // exists, every later table in the block is skipped on upgrade, and the exception is
        // swallowed silently.
        try {

            db.execSQL(" CREATE TABLE " + " InWayInquiry (" + " ID INTEGER primary key , "
                    + " IDBWPassenger TEXT  , "
                    + " IDBWStatement TEXT  , "
                    + " CompanyName TEXT  , "
                    + " DateMove TEXT  , "
                    + " TimeMove TEXT  , "
                    + " OriginName TEXT  , "
                    + " DestName TEXT  , "
                    + " Price TEXT  , "
                    + " TotalPrice TEXT  , "
                    + " FullName TEXT  , "
                    + " Mobile TEXT  , "
                    + " BWCode TEXT  , "
                    + " BaseCompany TEXT  , "
                    + " CarType TEXT  , "
                    + " ServiceCode TEXT  , "
                    + " NationalCode TEXT  , "
                    + " Nationality TEXT  , "
                    + " MenCount TEXT  , "
                    + " WomenCount TEXT  , "
                    + " ApproximateTime TEXT  , "
                    + " VehicleType TEXT  , "
                    + " OriginStation TEXT  , "
                    + " DestStation TEXT  , "
                    + " AllowSupport TEXT  , "
                    + " DriverMobile TEXT  , "
                    + " Status TEXT  , "
                    + " StatusText TEXT  , "
                    + " StatusDateTime TEXT  , "
                    + " RequestFromBW TEXT )");


            db.execSQL(" CREATE TABLE " + " InWaySupportTypes (" + " ID INTEGER primary key , "
                    + " InWayType TEXT  , "
                    + " InWayTitle TEXT )");

            db.execSQL(" CREATE TABLE " + " InWayRequestedMy (" + " ID INTEGER primary key , "
                    + " IDBWPassenger TEXT  , "
                    + " NextTimeStamp TEXT  , "
                    + " TimeWaitingSecond TEXT  , "
                    + " TimeCallServiceSecond TEXT  , "
                    + " TimeCachePassengerRequestMinute TEXT  , "
                    + " IDStatementBWList TEXT  , "
                    + " OriginName TEXT  , "
                    + " DestName TEXT  , "
                    + " FullName TEXT  , "
                    + " NationalCode TEXT  , "
                    + " Mobile TEXT  , "
                    + " Nationality TEXT  , "
                    + " ApproximateTime TEXT  , "
                    + " VehicleType TEXT  , "
                    + " PublishDown TEXT  , "
                    + " currentTimeStamp TEXT  , "
                    + " ResponseRequest TEXT  , "
                    + " stateRequest TEXT  , "
                    + " MenCount TEXT  , "
                    + " WomenCount TEXT )");


            db.execSQL(" CREATE TABLE " + " InWayApproximateTimeTypes (" + " ID INTEGER primary key , "
                    + " InWayType TEXT  , "
                    + " InWayTitle TEXT )");


            db.execSQL(" CREATE TABLE " + " InWayStatusTypes (" + " ID INTEGER primary key , "
                    + " InWayType TEXT  , "
                    + " InWayTitle TEXT )");


            db.execSQL(" CREATE TABLE " + " InWayVehicleTypes (" + " ID INTEGER primary key , "
                    + " InWayType TEXT  , "
                    + " InWayTitle TEXT )");

        } catch (Exception e) {
        }

    }


    /**
     * Each ALTER sits in its own try, so an existing column, which makes SQLite's ADD COLUMN
     * throw, skips only that one statement. charterItems and CharterNotify, just created by the
     * helpers with these columns, take this path on every upgrade. A missing table also throws and
     * is ignored.
     */
    public void alterCharterTables(SQLiteDatabase db) {

        try {
            db.execSQL(" ALTER TABLE " + " charterItems ADD COLUMN charterVehicleModel TEXT ");
        } catch (Exception e) {
        }

        try {
            db.execSQL(" ALTER TABLE " + " charterItems ADD COLUMN originStation TEXT ");
        } catch (Exception e) {
        }

        try {
            db.execSQL(" ALTER TABLE " + " charterItems ADD COLUMN destStation TEXT ");
        } catch (Exception e) {
        }


        // These three ticket columns are added here rather than in alterTicketTable. Their
        // separate try blocks mean one column that is already present does not stop the next.
        try {
            db.execSQL(" ALTER TABLE " + " ticket ADD COLUMN companyTel TEXT ");
        } catch (Exception e) {
        }
        try {
            db.execSQL(" ALTER TABLE " + " ticket ADD COLUMN dateMoveReal TEXT ");
        } catch (Exception e) {
        }
        try {
            db.execSQL(" ALTER TABLE " + " ticket ADD COLUMN discountCode TEXT ");
        } catch (Exception e) {
        }

        try {
            db.execSQL(" ALTER TABLE " + " CharterNotify ADD COLUMN params TEXT ");
        } catch (Exception e) {
        }
    }

    /**
     * Unlike alterCharterTables, the four ALTERs share one try. If originName already exists,
     * originCode, destName and destCode are not attempted either.
     */
    public void alterTicketTable(SQLiteDatabase db) {
        try {
            db.execSQL(" ALTER TABLE " + " ticket ADD COLUMN originName TEXT ");
            db.execSQL(" ALTER TABLE " + " ticket ADD COLUMN originCode TEXT ");
            db.execSQL(" ALTER TABLE " + " ticket ADD COLUMN destName TEXT ");
            db.execSQL(" ALTER TABLE " + " ticket ADD COLUMN destCode TEXT ");

        } catch (Exception e) {
        }
    }

    /**
     * CharterWords and CharterBusType are created only when absent and outside any try, so a
     * failure here aborts the caller.
     */
    public void createCharterTables(SQLiteDatabase db) {

        db.execSQL(" CREATE TABLE IF NOT EXISTS " + " CharterWords (" + " ID INTEGER primary key , " +

                " WordName TEXT  )");

        db.execSQL(" CREATE TABLE IF NOT EXISTS " + " CharterBusType (" + " ID INTEGER primary key , " +
                "BusType TEXT ," +
                "BusTitle TEXT )");
    }

    /**
     * params is part of this definition, so the ADD COLUMN params in alterCharterTables only
     * changes a CharterNotify table that lacks it.
     */
    public void createCharterNotifyTable(SQLiteDatabase db) {
        db.execSQL(" CREATE TABLE IF NOT EXISTS " + " CharterNotify (" + " NotifyID INTEGER  , "
                + " params TEXT  , "
                + " NotifyTitle TEXT  , "
                + " NotifyDescription TEXT  , "
                + " NotifyMaxTimeStamp TEXT  , "
                + " NotifyMinTimeStamp TEXT  , "
                + " NotifyShowAlarm TEXT  , "
                + " NotifySoundPlay TEXT  , "
                + " NotifyVibration TEXT  , "
                + " NotifyTypeExecute TEXT  , "
                + " NotifyLinkExecute TEXT  , "
                + " NotifyStatus TEXT )");
    }

    /**
     * Creates the charter city lists and charterItems only when absent. charterItems already
     * carries charterVehicleModel, originStation and destStation, the same columns that
     * alterCharterTables adds.
     */
    public void createCityCharterTables(SQLiteDatabase db) {
        db.execSQL(" CREATE TABLE IF NOT EXISTS " + " cityCharterFrom (" + " ID INTEGER primary key , "
                + " seen INTEGER , "
                + " cityCode TEXT , "
                + " name TEXT)");
        db.execSQL(" CREATE TABLE IF NOT EXISTS " + " cityCharterTo (" + " ID INTEGER primary key , "
                + " seen INTEGER  , "
                + " sourceName TEXT  , "
                + " cityCode TEXT  , "
                + " name TEXT)");

        db.execSQL(" CREATE TABLE IF NOT EXISTS " + " charterItems (" + " ID INTEGER primary key , "
                + " charterState TEXT  , "
                + " charterTrackingCode TEXT  , "
                + " charterInterimCode TEXT  , "
                + " charterServiceType TEXT  , "
                + " charterVehicleType TEXT  , "
                + " charterVehicleModel TEXT  , "
                + " charterVehicleCount TEXT  , "
                + " charterPassengerCount TEXT  , "
                + " charterDateWent TEXT  , "
                + " charterReturnDate TEXT  , "
                + " charterTimeWent TEXT  , "
                + " charterTimeReturn TEXT  , "
                + " charterOriginName TEXT  , "
                + " charterDestName TEXT  , "
                + " charterPassengerName TEXT  , "
                + " charterNationalityCode TEXT  , "
                + " charterMobileNumber TEXT  , "
                + " charterOrganName TEXT  , "
                + " charterPhoneStatic TEXT  , "
                + " charterPathBetween TEXT  , "
                + " charterDescription TEXT  , "
                + " charterRequestType TEXT  , "
                + " charterTravelType TEXT  , "
                + " charterOriginCode TEXT  , "
                + " charterTimeCancel TEXT  , "
                + " charterTimeStampWent TEXT  , "
                + " destStation TEXT  , "
                + " originStation TEXT  , "
                + " charterDestCode TEXT)");

        db.execSQL(" CREATE TABLE IF NOT EXISTS " + " CharterCity (" + " ID INTEGER primary key , "
                + " CityName TEXT  , "
                + " CityCode TEXT )");
    }

    /**
     * Ignores oldVersion and newVersion and replays every step on each upgrade, relying on IF NOT
     * EXISTS and swallowed exceptions to let repeated steps pass. Order matters: charterItems and
     * CharterNotify are created before alterCharterTables alters them. cityFrom, cityTo,
     * apiCached, question, notification and ticket are never created here, so a database lacking
     * them stays without them, and the ALTERs on ticket fail quietly.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        createCityCharterTables(db);

        createCharterTables(db);

        createCharterNotifyTable(db);

        createDiscountTable(db);

        createContentVersionTable(db);

        // Runs before alterCharterTables. Both add columns to ticket, and their column sets do not
        // overlap.
        alterTicketTable(db);

        alterCharterTables(db);

        createInWayTables(db);

        // Runs last, so if an earlier helper without a try throws, none of these tables is
        // reached.
        createCoreTables(db);

    }
}
