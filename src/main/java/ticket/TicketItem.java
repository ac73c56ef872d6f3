package ticket;

import java.io.Serializable;

/**
 * One row of the local ticket table, handed to SyncService when its time has come.
 */
public class TicketItem implements Serializable {

    /**
     * Instances travel as an Intent extra. With no serialVersionUID, changing the fields breaks
     * reading instances written by another build.
     */
    private final long id;
    private final String route;
    private final String dateMove;
    private final String timeMove;

    public TicketItem(long id, String route, String dateMove, String timeMove) {
        this.id = id;
        this.route = route;
        this.dateMove = dateMove;
        this.timeMove = timeMove;
    }

    public long getId() {
        return id;
    }

    public String getRoute() {
        return route;
    }

    public String getDateMove() {
        return dateMove;
    }

    public String getTimeMove() {
        return timeMove;
    }
}
