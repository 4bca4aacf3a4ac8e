/*
 * Lets one small class stand in for many unrelated single-method callbacks from Gson, Smack,
 * OkHttp, Coil, WebRTC, datatransport and Jetpack libraries. Each instance keeps one target object
 * and an integer kind. Every interface method casts target to the type it needs and forwards to
 * the matching call, so for a given instance only the methods that fit its target make sense.
 * Methods with several cases switch on kind, and a kind matching no listed case goes to the
 * default branch. Which kind goes with which target type is decided by whoever constructs the
 * instance; nothing here checks the pairing.
 */
package unnamed;

import android.content.Context;

import androidx.activity.result.ActivityResultCallback;
import androidx.compose.runtime.State;
import androidx.core.os.CancellationSignal;
import androidx.fragment.app.SpecialEffectsController;
import androidx.navigationevent.OnBackCompletedFallback;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.work.impl.WorkDatabase;

import coil.EventListener;
import coil.ImageLoader;
import coil.request.ImageRequest;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.UnsafeAllocator;
import com.google.gson.internal.reflect.ReflectionHelper;

import cu.android.chatapp.data.remote.auth.NullOnEmptyConverterFactory;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import kotlin.jvm.functions.Function1;

import okhttp3.Call;
import okhttp3.ResponseBody;
import okhttp3.internal._UtilJvmKt;

import org.jivesoftware.smack.c2s.ModularXmppClientToServerConnection;
import org.jivesoftware.smack.filter.StanzaFilter;
import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.roster.packet.RosterPacket;
import org.jivesoftware.smack.util.EqualsUtil;
import org.jivesoftware.smack.util.Predicate;
import org.jivesoftware.smack.util.Supplier;
import org.jivesoftware.smackx.disco.packet.DiscoverInfo;
import org.jivesoftware.smackx.jingle.JingleSession;
import org.jivesoftware.smackx.omemo.OmemoManager;
import org.jivesoftware.smackx.omemo.element.OmemoDeviceListElement;
import org.jivesoftware.smackx.ox.OpenPgpManager;
import org.jivesoftware.smackx.ox.element.PublicKeysListElement;
import org.jivesoftware.smackx.pep.PepEventListener;
import org.jivesoftware.smackx.softwareinfo.form.SoftwareInfoForm;
import org.jivesoftware.smackx.stanza_content_encryption.element.JidAffixElement;
import org.jivesoftware.smackx.stanza_content_encryption.element.RandomPaddingAffixElement;
import org.jivesoftware.smackx.stanza_content_encryption.element.TimestampAffixElement;
import org.jivesoftware.smackx.usertune.element.UserTuneElement;
import org.jivesoftware.smackx.xdata.FormField;
import org.jxmpp.jid.EntityBareJid;
import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;
import org.webrtc.VideoSource;

import retrofit2.Converter;

public final class MultiDelegate implements ActivityResultCallback, ObjectConstructor, EqualsUtil.EqualsComperator, EventListener.Factory, Supplier, Converter, PepEventListener, OnBackCompletedFallback, CancellationSignal.OnCancelListener, Predicate, SynchronizationGuard.CriticalSection, VideoSink, SupportSQLiteOpenHelper.Factory, okhttp3.EventListener.Factory {
    // Selects which wrapped call the shared interface methods perform.
    public final int kind;
    /**
     * Its runtime type must match what the called method casts it to; otherwise a
     * ClassCastException is thrown at call time.
     */
    public final Object target;

    public MultiDelegate(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * target is a State holding a Function1. Reading getValue when the result arrives means the
     * function stored in that state at delivery time receives it, not the one present when this
     * callback was built.
     */
    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        ((Function1) ((State) this.target).getValue()).invoke(obj);
    }

    @Override // com.google.gson.internal.ObjectConstructor
    public Object construct() {
        // Kind 1 allocates the target class without running any constructor. Every other kind
        // treats target as a no-argument Constructor and invokes it.
        int i = this.kind;
        Object obj = this.target;
        Object obj2 = null;
        switch (i) {
            case 1:
                Class cls = (Class) obj;
                try {
                    // If allocation fails with any Exception, the failure goes to
                    // ThrowingHelpers.raise with a message naming the class; if that call returns,
                    // null is returned.
                    obj2 = UnsafeAllocator.INSTANCE.newInstance(cls);
                    return obj2;
                } catch (Exception e) {
                    ThrowingHelpers.raise(MessageFormats.withClassName("Unable to create instance of ", ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", cls), e);
                    return obj2;
                }
            default:
                Constructor constructor = (Constructor) obj;
                try {
                    return constructor.newInstance(null);
                } catch (InstantiationException e2) {
                    // InstantiationException, which arises for example when the declaring class is
                    // abstract, is wrapped in a RuntimeException that names the constructor.
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args", e2);
                } catch (InvocationTargetException e3) {
                    // When the constructor body itself throws, the underlying cause is passed on
                    // rather than the reflective wrapper.
                    ThrowingHelpers.raise("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args", e3.getCause());
                    return null;
                } catch (IllegalAccessException e4) {
                    ReflectionHelper.RecordHelper recordHelper = ReflectionHelper.RECORD_HELPER;
                    ThrowingHelpers.raise("Unexpected IllegalAccessException occurred (Gson 2.13.2). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e4);
                    return null;
                }
        }
    }

    @Override // org.jivesoftware.smack.util.EqualsUtil.EqualsComperator
    public void compare(EqualsUtil.Builder builder, Object obj) {
        // Each case casts the target and the compared object to the same element type and passes
        // both, with the builder, to that type's static helper. Kinds 5, 8 to 12, 16, 17 and any
        // unlisted value share the UserTuneElement branch, so both objects must then be
        // UserTuneElement.
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 3:
                DiscoverInfo.Feature.a((DiscoverInfo.Feature) obj2, builder, (DiscoverInfo.Feature) obj);
                return;
            case 4:
                FormField.Value.a((FormField.Value) obj2, builder, (FormField.Value) obj);
                return;
            case 5:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 16:
            case 17:
            default:
                UserTuneElement.a((UserTuneElement) obj2, builder, (UserTuneElement) obj);
                return;
            case 6:
                JidAffixElement.a((JidAffixElement) obj2, builder, (JidAffixElement) obj);
                return;
            case 7:
                JingleSession.a((JingleSession) obj2, builder, (JingleSession) obj);
                return;
            case 13:
                RandomPaddingAffixElement.a((RandomPaddingAffixElement) obj2, builder, (RandomPaddingAffixElement) obj);
                return;
            case 14:
                RosterPacket.Item.a((RosterPacket.Item) obj2, builder, (RosterPacket.Item) obj);
                return;
            case 15:
                SoftwareInfoForm.a((SoftwareInfoForm) obj2, builder, (SoftwareInfoForm) obj);
                return;
            case 18:
                TimestampAffixElement.a((TimestampAffixElement) obj2, builder, (TimestampAffixElement) obj);
                return;
        }
    }

    @Override // retrofit2.Converter
    public Object convert(Object obj) throws IOException {
        // target must be the next Retrofit Converter itself, not a factory, because it is cast to
        // Converter before being passed on with the body.
        return NullOnEmptyConverterFactory.convertOrNull((Converter) this.target, (ResponseBody) obj);
    }

    @Override // androidx.sqlite.db.SupportSQLiteOpenHelper.Factory
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return ((WorkDatabase.Companion) null).a((Context) this.target, configuration);
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public Object execute() {
        // Kinds 19 and 20 return whatever the store call yields. Kind 21 and the default discard
        // any result and return null.
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 19:
                return ((ClientHealthMetricsStore) obj).g();
            case 20:
                return ((EventStore) obj).m();
            case 21:
                ((Uploader) obj).i.d();
                return null;
            default:
                WorkInitializer workInitializer = (WorkInitializer) obj;
                // Each TransportContext from the iterable returned by workInitializer.b.v() is
                // passed, with the value 1, to workInitializer.c. An empty iterable passes nothing
                // and still returns null.
                for (TransportContext transportContext : (Iterable<TransportContext>) workInitializer.b.v()) {
                    workInitializer.c.a(transportContext, 1);
                }
                return null;
        }
    }

    @Override // coil.EventListener.Factory
    public EventListener create(ImageRequest imageRequest) {
        // A listener is requested for each image request by passing the shared target listener
        // along with that request.
        return ImageLoader.Builder.d((EventListener) this.target, imageRequest);
    }

    @Override // org.jivesoftware.smack.util.Supplier
    public Object get() {
        // Each get call forwards to the connection helper again; nothing is cached in this object.
        return ModularXmppClientToServerConnection.l((ModularXmppClientToServerConnection) this.target);
    }

    @Override // androidx.core.os.CancellationSignal.OnCancelListener
    public void onCancel() {
        ((SpecialEffectsController.Operation) this.target).a();
    }

    @Override // org.webrtc.VideoSink
    public void onFrame(VideoFrame videoFrame) {
        // Every frame delivered to this sink is forwarded together with the target VideoSource;
        // nothing is filtered or buffered here.
        VideoSource.b((VideoSource) this.target, videoFrame);
    }

    @Override // org.jivesoftware.smackx.pep.PepEventListener
    public void onPepEvent(EntityBareJid entityBareJid, ExtensionElement extensionElement, String str, Message message) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            // Kind 10 expects an OMEMO device list element and every other kind a public keys list
            // element. The extension is cast to match, so a mismatched element type throws
            // ClassCastException.
            case 10:
                OmemoManager.a((OmemoManager) obj, entityBareJid, (OmemoDeviceListElement) extensionElement, str, message);
                return;
            default:
                OpenPgpManager.b((OpenPgpManager) obj, entityBareJid, (PublicKeysListElement) extensionElement, str, message);
                return;
        }
    }

    @Override // okhttp3.EventListener.Factory
    public okhttp3.EventListener create(Call call) {
        // As with the Coil factory above, a listener is produced for each Call by passing the
        // shared target listener with it.
        return _UtilJvmKt.b((okhttp3.EventListener) this.target, call);
    }

    @Override // org.jivesoftware.smack.util.Predicate
    public boolean test(Object obj) {
        // The tested object is cast to Message, so any other stanza type throws ClassCastException
        // before the filter sees it.
        return ((StanzaFilter) this.target).accept((Message) obj);
    }
}
