/*
 * Reacts to pregnancy-service events from a flow and routes each one by its concrete type. A
 * loaded result either opens a maintenance dialog through the optional DialogHost or navigates to
 * the Pregnancy route with the service URLs. A failure goes to ErrorReporter, and a web-link event
 * opens a full-screen web view.
 */
package app.feature;

import app.compose.ComposableContent;
import app.content.ContentLambda;
import kotlin.coroutines.Continuation;
import app.dialog.DialogHost;
import app.dialog.DialogSpec;
import app.errors.ErrorReporter;
import app.exceptions.UnmatchedBranchException;
import kotlinx.coroutines.flow.FlowCollector;
import app.navigation.RouteNavigator;
import kotlin.Unit;
import tw.gov.dordador.imc.newtaipay.model.PregnancyData;
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute;

public final class PregnancyDataCollector implements FlowCollector {
    public final DialogHost dialogHost;
    public final RouteNavigator navigator;

    public PregnancyDataCollector(RouteNavigator routeNavigator, DialogHost dialogHost) {
        this.dialogHost = dialogHost;
        this.navigator = routeNavigator;
    }

    @Override // flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        // Any emitted value that isn't a PregnancyEvent fails here with ClassCastException.
        PregnancyEvent event = (PregnancyEvent) obj;
        boolean isLoaded = event instanceof PregnancyLoaded;
        RouteNavigator routeNavigator = this.navigator;
        if (isLoaded) {
            PregnancyLoaded loaded = (PregnancyLoaded) event;
            PregnancyData data = loaded.data;
            if (data.isMaintenance()) {
                DialogHost host = this.dialogHost;
                // With no dialog host, the maintenance case ends here: nothing is shown and no
                // navigation happens.
                if (host != null) {
                    // Show a dialog while the service is under maintenance
                    ContentLambda contentLambda = new ContentLambda(event, 29);
                    // The content lambda is built from the whole event, not only its data.
                    ComposableContent content = new ComposableContent(contentLambda, true, 1437569499);
                    host.show(new DialogSpec(content));
                }
            } else {
                // The route gets the event's identifier plus the five URLs read from the data.
                String identifier = loaded.identifier;
                String url = data.getUrl();
                String qrcodeUrl = data.getQrcodeUrl();
                String gpsUrl = data.getGpsUrl();
                String qrcodeReceiveUrl = data.getQrcodeReceiveUrl();
                String gpsReceiveUrl = data.getGpsReceiveUrl();
                RouteNavigator.navigate(routeNavigator, new RootRoute.Pregnancy(identifier, url, qrcodeUrl, gpsUrl, qrcodeReceiveUrl, gpsReceiveUrl));
            }
        } else if (event instanceof PregnancyFailure) {
            ErrorReporter.report(((PregnancyFailure) event).cause);
        } else {
            // Any event type outside the three handled ones throws UnmatchedBranchException
            // instead of being ignored.
            if (!(event instanceof WebLinkEvent)) {
                throw new UnmatchedBranchException();
            }
            String url = ((WebLinkEvent) event).url;
            RouteNavigator.navigate(routeNavigator, new RootRoute.FullScreenWebView(url));
        }
        // Every branch completes without suspending, so Unit is returned directly.
        return Unit.INSTANCE;
    }
}
